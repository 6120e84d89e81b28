/*
 * Two-column reminder-time picker: both lists come from string-array resources, no unit labels are
 * shown and the first-column scroll callbacks do nothing. Its behaviour is therefore entirely that
 * of BaseDoubleColumnDialog. DoubleColumnDialogjssj extends it, changing only the title and
 * keeping the dialog open on confirm.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

import android.view.View;

import com.elrolia.basic.R;

public class DoubleColumnDialogtxsj extends BaseDoubleColumnDialog {



    @Override
    public String[] getArrays1() {
        return  getActivity().getResources().getStringArray(R.array.double_txsj1);
    }

    @Override
    public String[] getArrays2() {
       return  getActivity().getResources().getStringArray(R.array.double_txsj2);
    }


    @Override
    public MyOnWheelScrollListener addScrollingListener() {
        return new MyOnWheelScrollListener() {
            @Override
            public void onScrollingStarted(String currentValue) {

            }

            @Override
            public void onScrollingFinished(String currentValue) {

            }
        };
    }

    @Override
    public String getUnit1() {
        return null;
    }

    @Override
    public String getUnit2() {
        return null;
    }

    @Override
    public String getTitle() {
        return "提醒时间";
    }

    @Override
    public View getHeadView() {
        return null;
    }




}
