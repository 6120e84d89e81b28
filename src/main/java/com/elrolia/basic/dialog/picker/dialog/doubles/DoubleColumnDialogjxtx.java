/*
 * Reminder-count picker where the first-column value "1次" means no interval. Scrolling the first
 * wheel onto it hides the interval wheel behind tvNull, and confirming with it selected reports
 * "1次,0分钟". setCurrent maps it to "无", so the base inflation starts with the interval wheel
 * hidden. Any other first-column value shows and reports the interval normally.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;

public class DoubleColumnDialogjxtx extends BaseDoubleColumnDialog {
    @Override
    public MyOnWheelScrollListener addScrollingListener() {
        return new MyOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(String currentValue) {

            }

            @Override
            public void onScrollingFinished(String currentValue) {
                // This is the only place that makes the interval wheel visible again after the
                // base inflation or an earlier "1次" hid it.
                if("1次".equals(currentValue)){
                    tvNull.setVisibility(View.VISIBLE);
                    wheelView2.setVisibility(View.INVISIBLE);
                }else{
                    tvNull.setVisibility(View.GONE);
                    wheelView2.setVisibility(View.VISIBLE);
                }
            }
        };
    }
    @Override
    public void right() {
        if (rightListener != null) {
            if("1次".equals(arrays1.get(wheelView1.getCurrentItem()))) //   1次,不能选择间隔
            rightListener.right("1次,0分钟");
            else
            rightListener.right(arrays1.get(wheelView1.getCurrentItem())+","+arrays2.get(wheelView2.getCurrentItem()));
        }
        dismiss();
    }

    @Override
    public void setCurrent(String currentValue) {
        // When the first part is "1次" only s[0] is read, so "1次" alone, without a comma, is
        // accepted.
        String s[]=currentValue.split(",");
        if("1次".equals(s[0])){ //1次,没有间隔
            this.current1="1次";
            this.current2="无";
        }else{
            this.current1=s[0];
            this.current2=s[1];
        }
    }

    @Override
    public String[] getArrays1() {
        return  getActivity().getResources().getStringArray(R.array.double_jxtx1);
    }

    @Override
    public String[] getArrays2() {
        return  getActivity().getResources().getStringArray(R.array.double_jxtx2);
    }

    @Override
    public String getUnit1() {
        return "提醒";
    }

    @Override
    public String getUnit2() {
        return "间隔";
    }

    @Override
    public String getTitle() {
        return "到点提醒";
    }

    @Override
    public View getHeadView() {
        return null;
    }



}
