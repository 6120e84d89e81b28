package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;
import android.text.TextUtils;

/**
 * Numbers from minValue to maxValue, each formatted (when a format is given) and followed by the
 * unit, e.g. 2018 with unit "年" gives "2018年".
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String unit;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        super(context);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    @Override
    protected CharSequence getItemText(int index) {
        int value = minValue + index;
        String text = TextUtils.isEmpty(format) ? Integer.toString(value) : String.format(format, value);
        return TextUtils.isEmpty(unit) ? text : text + unit;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }
}
