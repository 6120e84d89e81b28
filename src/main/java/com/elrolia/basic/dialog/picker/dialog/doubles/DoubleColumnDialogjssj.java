/*
 * End-time picker that takes its columns and empty scroll listener from DoubleColumnDialogtxsj;
 * confirming reports "first,second" but leaves the dialog open.
 */
package com.elrolia.basic.dialog.picker.dialog.doubles;

public class DoubleColumnDialogjssj extends DoubleColumnDialogtxsj {

    @Override
    public void right() {
        if (rightListener != null) {
            rightListener.right(arrays1.get(wheelView1.getCurrentItem())+","+arrays2.get(wheelView2.getCurrentItem()));
        }
    }

    @Override
    public String getTitle() {
        return "结束时间";
    }
}
