/*
 * Reveals the menu by scrolling the whole group sideways, not by moving children. onMeasure gives
 * the content the row width and the menu its own width; onLayout places them side by side; touch
 * handling turns a horizontal drag into a scroll between 0 and the menu width, then snaps on
 * release.
 */
package com.elrolia.basic.custome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list row of two children: the content, filling the row, and a menu laid out right of it.
 * Swiping left (while mSwipeEnable) or showMenu() reveals the menu; close() hides it.
 */
public class SwipeItemLayoutCustomer extends ViewGroup {
    public boolean mSwipeEnable = true;
    private float downX;
    private int downScroll;

    public SwipeItemLayoutCustomer(Context context) {
        super(context);
    }

    public SwipeItemLayoutCustomer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the second child counts as the menu, so a row with one child cannot scroll.
     */
    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = i == 0 ? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            LayoutParams lp = child.getLayoutParams();
            // A positive layout width fixes the menu size; wrap_content and match_parent fall back
            // to unspecified measuring.
            if (i > 0 && lp.width > 0) childWidth = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            child.measure(childWidth, getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            height = Math.max(height, child.getMeasuredHeight());
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child spans the full height; the menu starts at the content's right edge, off
            // screen until scrolled.
            child.layout(left, 0, left + child.getMeasuredWidth(), b - t);
            left += child.getMeasuredWidth();
        }
    }

    public void showMenu() {
        scrollTo(menuWidth(), 0);
    }

    public void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return false;
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            // Remembers the scroll at touch-down so dragging an open row continues from where it
            // is.
            downScroll = getScrollX();
        }
        // Takes the gesture from children only after a horizontal move of more than 16 pixels, so
        // taps still reach them.
        return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) return false;
        // A drag left grows the scroll: down at x 300 on a closed row and now at x 240 gives 60,
        // clamped to the menu width.
        int scroll = Math.max(0, Math.min(menuWidth(), (int) (downScroll + downX - ev.getX())));
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollTo(scroll, 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a 200px menu, a scroll of 101 snaps open and 100 snaps shut.
                if (scroll > menuWidth() / 2) showMenu();
                else close();
                break;
        }
        return true;
    }
}
