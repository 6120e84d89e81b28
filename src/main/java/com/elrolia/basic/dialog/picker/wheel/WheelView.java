/*
 * A custom View that draws five rows of adapter text centred on the current item and turns
 * vertical drags into item changes. A touch records where it starts; each move rounds the distance
 * to whole item heights from the starting item, and the release applies the final position before
 * telling the scroll listeners. Only the index is kept, and swapping the adapter does not reset
 * it, so callers clamp it themselves. When cyclic, indices wrap round the item count in both
 * selection and drawing.
 */
package com.elrolia.basic.dialog.picker.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the current item sits in the middle, a drag moves it by one item
 * per item height, and the scroll listeners hear the start and end of each drag.
 */
public class WheelView extends View {
    /**
     * Rows drawn at once; it also divides the view height into item heights.
     */
    private static final int VISIBLE_ITEMS = 5;
    private AbstractWheelTextAdapter adapter;
    /**
     * Index into the adapter's items; setViewAdapter leaves it unchanged.
     */
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The touch position and item at ACTION_DOWN. moveTo measures every later position from these,
     * not from the previous move.
     */
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        adapter = viewAdapter;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Does nothing when there are no items. Out-of-range indices are ignored unless the wheel is
     * cyclic, where they wrap: -1 with 10 items gives (-1 % 10 + 10) % 10 = 9.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) return;
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            index = (index % count + count) % count;
        }
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // Fires only on a real change. It iterates over a copy, so a listener may add others
        // during the callback.
        for (OnWheelChangedListener l : new ArrayList<>(changingListeners)) l.onChanged(this, old, index);
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void invalidateWheel(boolean clearCaches) {
        invalidate();
    }

    private int itemHeight() {
        int h = getHeight() / VISIBLE_ITEMS;
        // Before layout the height is 0, so a 36dp default is used; onMeasure relies on this to
        // request five such rows.
        return h > 0 ? h : (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for a disabled or adapterless wheel lets the touch go to parent views.
        if (!isEnabled() || adapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downItem = currentItem;
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getY());
                // The end position is applied before listeners run, so they read the final index.
                for (OnWheelScrollListener l : new ArrayList<>(scrollingListeners)) l.onScrollingFinished(this);
                return true;
        }
        return false;
    }

    private void moveTo(float y) {
        // Dragging up (smaller y) moves to later items. Example: item height 40, downItem 3,
        // finger moved from 300 to 210: (300 - 210) / 40 = 2.25 rounds to 2, so the target is 5.
        int target = downItem + Math.round((downY - y) / itemHeight());
        int count = adapter.getItemsCount();
        // Non-cyclic wheels clamp here; cyclic targets go to setCurrentItem, which wraps them.
        if (!cyclic) target = Math.max(0, Math.min(count - 1, target));
        setCurrentItem(target);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null || adapter.getItemsCount() == 0) return;
        int h = itemHeight();
        int count = adapter.getItemsCount();
        float cy = getHeight() / 2f;
        paint.setColor(0x1A333333);
        // A faint band behind the middle row marks the selection.
        canvas.drawRect(0, cy - h / 2f, getWidth(), cy + h / 2f, paint);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, adapter.textSize, getResources().getDisplayMetrics()));
        // i runs from -2 to 2, placing row i at i item heights from the centre.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) index = (index % count + count) % count;
            else if (index < 0 || index >= count) continue;
            CharSequence text = adapter.getItem(index);
            if (text == null) continue;
            paint.setColor(i == 0 ? adapter.selectedTextColor : adapter.textColor);
            // Subtracting half of descent + ascent centres the glyphs vertically on the row's
            // centre line.
            canvas.drawText(text.toString(), getWidth() / 2f, cy + i * h - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec. Height asks for five item heights unless the parent
        // fixes or caps it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }
}
