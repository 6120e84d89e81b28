package com.elrolia.basic.dialog.picker.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

/** Array form of the lunar conversion for the pickers. */
public class LunarCalendar {

    /** {lunar year, month, day, 1 when a leap month else 0}. */
    public static int[] solarToLunar(int year, int month, int day) {
        LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, day));
        return new int[]{l.lunarYear, l.lunarMonth, l.lunarDay, l.isLeap ? 1 : 0};
    }

    public static int[] solarToLunarDeprecated(int year, int month, int day) {
        return solarToLunar(year, month, day);
    }

    /** {solar year, month, day}. */
    public static int[] lunarToSolar(int year, int month, int day, boolean isLeap) {
        LunarCalendarUtils.Solar s = LunarCalendarUtils.lunarToSolar(new LunarCalendarUtils.Lunar(year, month, day, isLeap));
        return new int[]{s.solarYear, s.solarMonth, s.solarDay};
    }
}
