/*
 * Turns a SmartRefreshView into a load-more footer for the SmartRefresh layout library. The
 * constructor inflates a footer layout into this LinearLayout and keeps the SmartRefreshView found
 * inside it. While the user pulls up, the pull fraction sets the view's swipe angle. When loading
 * starts, the layout calls onStartAnimator to animate it, and onFinish resets it. Most other
 * callbacks do nothing.
 */
package com.elrolia.basic.views.refresh.refreshheader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.views.refresh.SmartRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SmartRefreshViewFooter extends LinearLayout implements RefreshFooter {
    /**
     * Set once by initView in the constructor. Other methods use it without a null check, so the
     * inflated layout must contain a SmartRefreshView with id smartrefreshview.
     */
    private SmartRefreshView smartrefreshview;

    public SmartRefreshViewFooter(Context context) {
        super(context);
        initView(context);
    }

    public void setSmartRefreshViewColor(int color){
        smartrefreshview.setColor(color);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel Kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingUp(float percent, int offset, int footerHeight, int extendHeight) {
        // The percent can go above 1 when the user drags past the footer height. Clamping caps the
        // angle at 330 degrees: 0.5 gives 165 degrees, and 1.4 gives 330.
        float percents = Math.min(1,percent);
        smartrefreshview.setSwipeDegrees(percents*330);
    }

    @Override
    public void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onLoadmoreReleased(RefreshLayout refreshLayout,int height, int maxDragHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int extendHeight) {
        smartrefreshview.startAnimator();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Returning 0 asks the layout to close the footer with no extra delay.
        smartrefreshview.reset();
        return 0;
    }

    @Override
    public boolean setLoadmoreFinished(boolean finished) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children to this footer, so the returned
        // view is this and findViewById searches those children.
        View view = inflater.inflate(R.layout.loading_smartrefresh_footer,this);
        smartrefreshview = (SmartRefreshView) view.findViewById(R.id.smartrefreshview);

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }
}
