/*
 * Links a horizontal scroll to a Today24HourView: on each scroll change it passes the chart the
 * offset and the largest possible offset, then reports the chart's current item index through
 * OnIndex. Both links are set after construction, and until the chart is set or while there is no
 * child, only the normal scroll happens.
 */
package cn.mc.module.weather.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** Scroll view of the 24-hour chart: passes its scroll offset to the chart and tells the hour under it. */
public class IndexHorizontalScrollView extends HorizontalScrollView {
    private Today24HourView today24HourView;
    private OnIndex onIndex;

    public interface OnIndex {
        void index(int i);
    }

    public IndexHorizontalScrollView(Context context) {
        super(context);
    }

    public IndexHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToday24HourView(Today24HourView today24HourView) {
        this.today24HourView = today24HourView;
    }

    public void setOnIndex(OnIndex onIndex) {
        this.onIndex = onIndex;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (today24HourView == null || getChildCount() == 0) return;
        // The second argument is the maximum scroll, the child width minus the visible width: for
        // example 1800 - 720 = 1080 px.
        today24HourView.setScrollOffset(l, getChildAt(0).getWidth() - getWidth());
        if (onIndex != null) onIndex.index(today24HourView.getCurrentItemIndex());
    }
}
