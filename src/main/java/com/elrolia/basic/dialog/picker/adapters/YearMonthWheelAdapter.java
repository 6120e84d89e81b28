/*
 * Shows a continuous run of year-month pairs as wheel items, one per month, from January of
 * minValue up to January of maxValue. getItemsCount sizes the wheel, and getItemText turns each
 * flat index back into a year and month label. Both depend on the same twelve-items-per-year
 * layout.
 */
package com.elrolia.basic.dialog.picker.adapters;

import android.content.Context;
import android.text.TextUtils;

public class YearMonthWheelAdapter extends AbstractWheelTextAdapter {

    public final static int DEFAULT_MAX_VALUE = 9;
    private final static int DEFAULT_MIN_VALUE = 0;

    // Values
    private int minValue;
    private int maxValue;

    // format
    private String format;
    private String unit1;
    private String unit2;

    /**
     * Constructor
     */
    public YearMonthWheelAdapter(Context context) {
        this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    /**
     * Constructor
     */
    public YearMonthWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    /**
     * Constructor
     */
    public YearMonthWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this(context, minValue, maxValue, format, null, null);
    }

    public YearMonthWheelAdapter(Context context, int minValue, int maxValue, String format, String unit1, String unit2) {
        super(context);

        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit1 = unit1;
        this.unit2 = unit2;
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemsCount()) {
            // Worked case: with minValue 2000 and index 13, the year offset is 1 and the month is
            // 13 % 12 + 1 = 2, so the label is built from 2001 and 2.
            int value = index / 12;  //求所在年
            int value1 = index % 12 + 1; //求此年所在月

            value += minValue;

            String text;
            // The format string is applied to the year only. The month is appended unformatted,
            // between the optional unit1 and unit2.
            if (!TextUtils.isEmpty(format)) {
                text = String.format(format, value);
            } else {
                text = Integer.toString(value);
            }

            if (!TextUtils.isEmpty(unit1)) {
                text += unit1;
            }
            text = text + value1;
            if (!TextUtils.isEmpty(unit2)) {
                text += unit2;
            }

            return text;
        }
        // Any index outside the item range gives null instead of a label.
        return null;
    }

    @Override
    public int getItemsCount() {
        int maxCount = maxValue - minValue + 1;
        // Each year gives twelve items, but only January of maxValue is kept. For 2000 to 2001
        // that is 2 * 12 - 11 = 13 items, the last one being 2001 month 1.
        return maxCount * 12 - 11;  //最后一年只显示1月
    }
}
