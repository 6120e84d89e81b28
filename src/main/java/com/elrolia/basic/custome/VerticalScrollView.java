/*
 * Keeps vertical scrolling but lets mostly horizontal drags reach child views, by declining to
 * intercept a move whose total offset from the down point is more horizontal than vertical.
 */
package com.elrolia.basic.custome;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {

    private float mDownPosX = 0;
    private float mDownPosY = 0;

    public VerticalScrollView(Context context) {
        super(context);
    }

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float x = ev.getX();
        final float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = x;
                mDownPosY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the ACTION_DOWN point, not the last move: down at
                // (100,200) then a move to (130,210) gives dx=30, dy=10, so the event is not
                // intercepted; when the two magnitudes are equal, super decides.
                final float dx = x - mDownPosX;
                final float dy = y - mDownPosY;
                // Let horizontal drags pass through to children
                if (Math.abs(dx) > Math.abs(dy)) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
