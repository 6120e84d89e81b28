/*
 * Base for wheel item sources. Subclasses supply a count and the text at an index, and WheelView
 * reads the public colour and size fields when drawing.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;

import com.elrolia.basic.dialog.picker.config.PickerConfig;

/**
 * Item texts of a WheelView, with the colours and size it draws them in.
 */
public abstract class AbstractWheelTextAdapter {
    protected Context context;
    public int textColor = 0x4D333333;
    public int selectedTextColor = 0xFF000000;
    /**
     * In sp; WheelView converts it with the display metrics.
     */
    public int textSize = 15;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    public abstract int getItemsCount();

    public CharSequence getItem(int index) {
        // Returns null outside 0..count-1 without calling the subclass, so WheelView can skip
        // those rows.
        return index >= 0 && index < getItemsCount() ? getItemText(index) : null;
    }

    public void setConfig(PickerConfig config) {
        textColor = config.mWheelTVNormalColor;
        selectedTextColor = config.mWheelTVSelectorColor;
        textSize = config.mWheelTVSize;
    }
}
