package com.elrolia.basic.utils.lunar;

import com.elrolia.basic.dialog.picker.utils.ChinaDate;

/** A lunar date with its Chinese names. */
public class Lunar2 {
    public final int year, month, day;
    boolean leap;

    public Lunar2(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public String getShengxiao() {
        return LunarUtil.SHENGXIAO[Math.floorMod(year - 4, 12)];
    }

    /** "正", "二", ... "腊", with "闰" before a leap month. */
    public String getMonthInChinese() {
        return (leap ? "闰" : "") + ChinaDate.nStr1[month];
    }

    public String getDayInChinese() {
        return LunarUtil.DAY[day];
    }
}
