package com.elrolia.basic.dialog.picker.utils;

import com.elrolia.basic.utils.calendar.LunarCalendarUtils;
import com.elrolia.basic.utils.lunar.LunarUtil;

import java.util.ArrayList;
import java.util.Arrays;

/** Lunar year, month and day lists for the pickers; month names are nStr1[month] + "月". */
public class ChinaDate {
    public static final String[] nStr1 = {"", "正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};

    /** Years from start to end (exclusive), as "1900年". */
    public static ArrayList<String> getYears(int start, int end) {
        ArrayList<String> years = new ArrayList<>();
        for (int y = start; y < end; y++) years.add(y + "年");
        return years;
    }

    public static ArrayList<String> getMonths(int year) {
        return getMonths(year, true);
    }

    /** The twelve months, with the leap month after its month when withLeap. */
    public static ArrayList<String> getMonths(int year, boolean withLeap) {
        ArrayList<String> months = new ArrayList<>();
        int leap = withLeap ? leapMonth(year) : 0;
        for (int m = 1; m <= 12; m++) {
            months.add(nStr1[m] + "月");
            if (m == leap) months.add("闰" + nStr1[m] + "月");
        }
        return months;
    }

    /** The months of a year up to and including month (the leap one when isLeap). */
    public static ArrayList<String> getMaxMonths(int year, int month, boolean isLeap) {
        ArrayList<String> months = getMonths(year);
        int leap = leapMonth(year);
        int count = month + (leap != 0 && (month > leap || (month == leap && isLeap)) ? 1 : 0);
        return new ArrayList<>(months.subList(0, count));
    }

    public static int leapMonth(int year) {
        return LunarCalendarUtils.leapMonth(year);
    }

    public static int leapDays(int year) {
        return LunarCalendarUtils.leapDays(year);
    }

    public static int monthDays(int year, int month) {
        return LunarCalendarUtils.monthDays(year, month);
    }

    public static ArrayList<String> getLunarDays(int count) {
        return new ArrayList<>(Arrays.asList(LunarUtil.DAY).subList(1, count + 1));
    }

    public static String getChinaDate(int day) {
        return LunarUtil.DAY[day];
    }

    /** Month number of a month name such as "四月", 0 when unknown. */
    public static int getReverseChinaDate(String month) {
        int i = Arrays.asList(nStr1).indexOf(month.replace("闰", "").replace("月", ""));
        return Math.max(i, 0);
    }
}
