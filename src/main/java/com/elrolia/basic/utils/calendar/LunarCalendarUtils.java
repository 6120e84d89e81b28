/*
 * Converts between Gregorian and lunar dates by counting days. epochDay and fromEpochDay map a
 * civil date to and from a day number since 1970-01-01. The lunar side walks LUNAR_INFO year by
 * year and month by month from lunar 1900-1-1. Each year's leap month is placed right after the
 * regular month of the same number. solarToLunar subtracts these lengths and lunarToSolar adds
 * them in the same order.
 */
package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.utils.lunar.LunarUtil;

/**
 * The one solar/lunar conversion of the app, for lunar years 1900-2100. Each LUNAR_INFO entry is a
 * year: bits 0-3 the leap month (0 none), bits 4-15 month 12..1 long (30 days) when set, bit 16
 * the leap month long. Lunar 1900-1-1 is solar 1900-01-31.
 */
public class LunarCalendarUtils {
    public static final int MIN_YEAR = 1900, MAX_YEAR = 2100;
    /**
     * Indexed by lunar year minus MIN_YEAR, and its 201 entries cover MIN_YEAR to MAX_YEAR; any
     * other year makes the lookups below throw ArrayIndexOutOfBoundsException.
     */
    private static final int[] LUNAR_INFO = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x0ada2, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x0b4b5, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x06e95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04da0, 0x0a5b0, 0x14573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x0af46, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096d5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520};
    /** Days from 1970-01-01 to 1900-01-31, lunar 1900-1-1. */
    private static final int BASE_EPOCH_DAY = -25537;

    public static class Solar {
        public int solarYear, solarMonth, solarDay;

        public Solar(int year, int month, int day) {
            solarYear = year;
            solarMonth = month;
            solarDay = day;
        }
    }

    public static class Lunar {
        public int lunarYear, lunarMonth, lunarDay;
        public boolean isLeap;

        public Lunar(int year, int month, int day, boolean leap) {
            lunarYear = year;
            lunarMonth = month;
            lunarDay = day;
            isLeap = leap;
        }

        /** "闰四月初一" style month and day. */
        public String toChinese() {
            return (isLeap ? "闰" : "") + ChinaDate.nStr1[lunarMonth] + "月" + LunarUtil.DAY[lunarDay];
        }
    }

    /** The leap month of a lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        return LUNAR_INFO[year - MIN_YEAR] & 0xf;
    }

    public static int leapDays(int year) {
        return leapMonth(year) == 0 ? 0 : (LUNAR_INFO[year - MIN_YEAR] & 0x10000) != 0 ? 30 : 29;
    }

    public static int monthDays(int year, int month) {
        // Month 1 tests 0x8000 (bit 15) and month 12 tests 0x10 (bit 4), so month must stay within
        // 1-12.
        return (LUNAR_INFO[year - MIN_YEAR] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    public static int yearDays(int year) {
        int sum = leapDays(year);
        for (int m = 1; m <= 12; m++) sum += monthDays(year, m);
        return sum;
    }

    /** Days since 1970-01-01 of a proleptic Gregorian date. */
    public static long epochDay(int y, int m, int d) {
        // Years are counted from March, so February with its leap day is the last month, and
        // January and February belong to the previous counting year.
        y -= m <= 2 ? 1 : 0;
        long era = Math.floorDiv(y, 400);
        long yoe = y - era * 400;
        // This is the day within the March-based year: March 1 gives 0 and January 1 gives (153 *
        // 10 + 2) / 5 = 306.
        long doy = (153 * (m + (m > 2 ? -3 : 9)) + 2) / 5 + d - 1;
        // For 1970-01-01: y = 1969, era = 4, yoe = 369 and doy = 306, so 584388 + 134685 + 92 - 3
        // + 306 - 719468 = 0.
        return era * 146097 + yoe * 365 + yoe / 4 - yoe / 100 + doy - 719468;
    }

    /** {year, month, day} of a day count from 1970-01-01. */
    public static int[] fromEpochDay(long z) {
        // Reverses epochDay through the same March-based count. For z = 0 it ends with yoe = 369,
        // doy = 306 and mp = 10, which gives day 1, month 1 and year 1969 + 1 = 1970.
        z += 719468;
        long era = Math.floorDiv(z, 146097);
        long doe = z - era * 146097;
        long yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365;
        long doy = doe - (365 * yoe + yoe / 4 - yoe / 100);
        long mp = (5 * doy + 2) / 153;
        int d = (int) (doy - (153 * mp + 2) / 5 + 1);
        int m = (int) (mp < 10 ? mp + 3 : mp - 9);
        return new int[]{(int) (yoe + era * 400) + (m <= 2 ? 1 : 0), m, d};
    }

    public static Lunar solarToLunar(Solar solar) {
        // The offset counts days since lunar 1900-1-1, so solar 1900-01-31 gives 0; the date must
        // not be earlier than that.
        int offset = (int) (epochDay(solar.solarYear, solar.solarMonth, solar.solarDay) - BASE_EPOCH_DAY);
        int year = MIN_YEAR;
        while (offset >= yearDays(year)) offset -= yearDays(year++);
        int leap = leapMonth(year);
        for (int m = 1; ; m++) {
            int days = monthDays(year, m);
            if (offset < days) return new Lunar(year, m, offset + 1, false);
            offset -= days;
            // With leap month 4, offsets that pass the regular fourth month land in 闰四月 before the
            // fifth month starts.
            if (m == leap) {
                if (offset < leapDays(year)) return new Lunar(year, m, offset + 1, true);
                offset -= leapDays(year);
            }
        }
    }

    public static Solar lunarToSolar(Lunar lunar) {
        long offset = 0;
        for (int y = MIN_YEAR; y < lunar.lunarYear; y++) offset += yearDays(y);
        int leap = leapMonth(lunar.lunarYear);
        for (int m = 1; m < lunar.lunarMonth; m++) offset += monthDays(lunar.lunarYear, m) + (m == leap ? leapDays(lunar.lunarYear) : 0);
        // A leap date also passes the regular month of its number. isLeap has no effect when the
        // month is not the year's leap month.
        if (lunar.isLeap && lunar.lunarMonth == leap) offset += monthDays(lunar.lunarYear, leap);
        // Lunar 1900-1-1 gives offset 0 and day 1, which is epoch day BASE_EPOCH_DAY, solar
        // 1900-01-31.
        int[] s = fromEpochDay(BASE_EPOCH_DAY + offset + lunar.lunarDay - 1);
        return new Solar(s[0], s[1], s[2]);
    }
}
