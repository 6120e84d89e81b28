/*
 * Fallback values for a picker config: the wheel type, the toolbar button labels and colour, an
 * empty title, and the unit suffix for each date and time field.
 */
package com.elrolia.basic.dialog.picker.config;

import com.elrolia.basic.dialog.picker.data.Type;

public class DefaultConfig {
    public static final Type TYPE = Type.ALL;
    public static final String CANCEL = "取消";
    public static final String SURE = "确定";
    public static final String TITLE = "";
    public static final int TOOLBAR_TV_COLOR = 0xFFFF8000;
    public static final String YEAR = "年";
    public static final String MONTH = "月";
    public static final String DAY = "日";
    public static final String HOUR = "时";
    public static final String MINUTE = "分";
}
