package com.elrolia.basic.utils.lunar;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;

/** A solar date that converts to its lunar date. */
public class Solar {
    private final int year, month, day;

    public Solar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public Lunar2 getLunar() {
        LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, day));
        Lunar2 lunar = new Lunar2(l.lunarYear, l.lunarMonth, l.lunarDay);
        lunar.leap = l.isLeap;
        return lunar;
    }
}
