package com.elrolia.basic.dialog.picker.dialog.doubles;

/**
 * Start-time picker: reports "hour,minute" and stays open, the caller dismisses it once the time
 * passes its checks.
 */
public class DoubleColumnDialogkssj extends DoubleColumnDialogtxsj {

    @Override
    public void right() {
        if (rightListener != null) {
            rightListener.right(arrays1.get(wheelView1.getCurrentItem()) + "," + arrays2.get(wheelView2.getCurrentItem()));
        }
    }

    @Override
    public String getTitle() {
        return "开始时间";
    }
}
