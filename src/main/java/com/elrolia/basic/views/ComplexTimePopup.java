package com.elrolia.basic.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrolia.basic.dialog.picker.wheel.WheelView;

import java.util.List;

/**
 * A bottom popup with two wheels (e.g. hours and minutes, each followed by its unit); confirm hands
 * "left:right" to the OnBack listener.
 */
public class ComplexTimePopup extends ComplexPopup {
    public interface OnBack {
        void selectTime(String time);
    }

    private final List<String> left;
    private final List<String> right;
    private final String unitLeft;
    private final String unitRight;
    private WheelView wheelRight;

    public ComplexTimePopup(Context context, List<String> left, List<String> right, String unitLeft, String unitRight) {
        super(context, left, unitLeft);
        this.left = left;
        this.right = right;
        this.unitLeft = unitLeft;
        this.unitRight = unitRight;
    }

    @Override
    protected View createWheels() {
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        wheelView = wheel(left);
        wheelRight = wheel(right);
        row.addView(wheelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(label(unitLeft, 0xFF808080));
        row.addView(wheelRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(label(unitRight, 0xFF808080));
        return row;
    }

    @Override
    protected String result() {
        return left.get(wheelView.getCurrentItem()) + ":" + right.get(wheelRight.getCurrentItem());
    }

    public void setOnBcak(final OnBack onBack) {
        super.setOnBcak(new ComplexPopup.OnBack() {
            @Override
            public void selectTime(String time) {
                onBack.selectTime(time);
            }
        });
    }

    /**
     * Starts both wheels at their first item.
     */
    public void initItemSelect() {
        wheelView.setCurrentItem(0);
        wheelRight.setCurrentItem(0);
    }
}
