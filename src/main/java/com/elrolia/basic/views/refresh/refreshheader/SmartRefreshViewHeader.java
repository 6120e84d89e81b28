/*
 * Turns a SmartRefreshView into the pull-to-refresh header that matches the footer. The
 * constructor inflates the header layout into this LinearLayout and keeps its SmartRefreshView.
 * Pulling down turns the view's swipe angle in step with the pull, capped at 330 degrees.
 * onStartAnimator starts its animation once the refresh begins, and onFinish resets it. Two
 * setters let callers tint the spinner and the header background.
 */
package com.elrolia.basic.views.refresh.refreshheader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elrolia.basic.R;
import com.elrolia.basic.views.refresh.SmartRefreshView;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class SmartRefreshViewHeader extends LinearLayout implements RefreshHeader {
    private SmartRefreshView smartrefreshview;

    public SmartRefreshViewHeader(Context context) {
        super(context);

        initView(context);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onPullingDown(float percent, int offset, int headerHeight, int extendHeight) {
        // Clamping the fraction to 1 caps the angle. With percent 0.2 the angle is 66 degrees, and
        // any percent from 1 upward gives 330.
        float percents = Math.min(1,percent);
        smartrefreshview.setSwipeDegrees(percents*330);

    }

    public void setSmartRefreshViewColor(int color){
        // Unlike the callbacks, this setter returns quietly if the view was not found in the
        // inflated layout.
        if(smartrefreshview == null){
            return;
        }
        smartrefreshview.setColor(color);
    }

    @Override
    public void onReleasing(float percent, int offset, int headerHeight, int extendHeight) {

    }

    @Override
    public void onRefreshReleased(RefreshLayout refreshLayout,int headerHeight, int extendHeight) {

    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int headerHeight, int extendHeight) {
        smartrefreshview.startAnimator();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Resets the spinner for the next pull. The 0 asks the layout to close the header with no
        // added delay.
        smartrefreshview.reset();
        return 0;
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
        // Inflating with this as the root adds the layout's children directly to this header.
        View view = inflater.inflate(R.layout.loading_smartrefresh_header,this);
        smartrefreshview = (SmartRefreshView) view.findViewById(R.id.smartrefreshview);
    }

    public void setBackColor(int color){
        // The argument is a colour resource id, resolved through getResources. A raw ARGB value
        // passed here would be looked up as an id, not applied as a colour.
        this.setBackgroundColor(getResources().getColor(color));
    }
    @NonNull
    @Override
    public View getView() {
        return this;
    }


}
