package com.elrolia.basic.utils;

import com.elrolia.basic.utils.calendar.ChinaDate;
import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

import java.util.Calendar;

/** Lunar date of a solar date or of a moment in local time. */
public class LunarCalendar {

    /** {lunar year, month, day, 1 when a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        return com.elrolia.basic.dialog.picker.utils.LunarCalendar.solarToLunar(year, month, day);
    }

    /** "正月初一", or "甲辰年正月初一" with the year. */
    public static String getLunarDate(long millis, boolean withYear) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        return (withYear ? ChinaDate.getLunarYearText(l.lunarYear) : "") + l.toChinese();
    }
}
