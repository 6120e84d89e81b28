package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.utils.lunar.LunarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Ganzhi (干支) of the year, month, day and hour of a moment in local time. The month follows the
 * solar terms: 立春 (sun at 315°) opens the 寅 month, each 30° the next; the day of a term belongs
 * to the new month. The day cycle: 1970-01-01 was 辛巳 (index 17).
 */
public class LunarCalendar3 {
    /** "yyyy-M-d" of this year's 初伏, 中伏 and 末伏, filled by initSanFuMap. */
    public static final Map<String, String> sanFuMap = new HashMap<>();
    private final int year, month, day, hour;

    public LunarCalendar3(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
    }

    public LunarCalendar3 getLunarDateClassObj() {
        return this;
    }

    /** Lunar year counted in the 黄帝纪元 (公元 + 2697), plus one. */
    public int getLunarYearInt_Obj_() {
        return LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(year, month, day)).lunarYear + 2698;
    }

    public String getChineseEra_Day() {
        return LunarUtil.ganZhi(dayIndex(year, month, day));
    }

    public String getChineseEra_Month() {
        int k = monthBranch(year, month, day);
        // the year of the month is the one 立春 opened: before 立春 (子, 丑 months early in the year) it is the previous
        int y = (month <= 2 && k >= 10) ? year - 1 : year;
        int stem = (Math.floorMod(y - 4, 10) % 5 * 2 + 2 + k) % 10;
        return LunarUtil.GAN[stem] + LunarUtil.ZHI[(k + 2) % 12];
    }

    public String getChineseEra_Time() {
        int branch = (hour + 1) / 2 % 12;
        long d = dayIndex(year, month, day) + (hour == 23 ? 1 : 0);
        return LunarUtil.GAN[((int) (d % 10) % 5 * 2 + branch) % 10] + LunarUtil.ZHI[branch];
    }

    /** 60-cycle index of a date, 0 = 甲子. */
    static long dayIndex(int y, int m, int d) {
        return Math.floorMod(LunarCalendarUtils.epochDay(y, m, d) + 17, 60L);
    }

    /** Month since 立春 (0 = 寅 ... 11 = 丑) in force at the end of the date, China time. */
    static int monthBranch(int y, int m, int d) {
        return (int) (Math.floorMod((long) Math.floor(sunLongitude(y, m, d) - 315), 360L) / 30);
    }

    /** Apparent solar longitude in degrees at 24:00 UTC+8 of the date (Meeus, ch. 25). */
    static double sunLongitude(int y, int m, int d) {
        double t = (LunarCalendarUtils.epochDay(y, m, d) + 1 - 8 / 24.0 - 10957.5) / 36525;
        double l0 = 280.46646 + 36000.76983 * t + 0.0003032 * t * t;
        double mr = Math.toRadians(357.52911 + 35999.05029 * t - 0.0001537 * t * t);
        double c = (1.914602 - 0.004817 * t - 0.000014 * t * t) * Math.sin(mr)
                + (0.019993 - 0.000101 * t) * Math.sin(2 * mr) + 0.000289 * Math.sin(3 * mr);
        double omega = Math.toRadians(125.04 - 1934.136 * t);
        return l0 + c - 0.00569 - 0.00478 * Math.sin(omega);
    }

    /** 初伏 is the third 庚 day from 夏至 (90°), 中伏 the fourth, 末伏 the first from 立秋 (135°). */
    public static void initSanFuMap() {
        int y = Calendar.getInstance().get(Calendar.YEAR);
        long first = LunarCalendarUtils.epochDay(y, 6, 1), xiaZhi = 0, liQiu = 0;
        for (long e = first; liQiu == 0; e++) {
            int[] s = LunarCalendarUtils.fromEpochDay(e);
            double lon = Math.floorMod((long) Math.floor(sunLongitude(s[0], s[1], s[2])), 360L);
            if (xiaZhi == 0 && lon >= 90) xiaZhi = e;
            if (lon >= 135) liQiu = e;
        }
        long gengCount = 0;
        for (long e = xiaZhi; gengCount < 4; e++) {
            if (dayIndex(e) % 10 == 6 && ++gengCount >= 3) put(e, gengCount == 3 ? "初伏" : "中伏");
        }
        for (long e = liQiu; ; e++) {
            if (dayIndex(e) % 10 == 6) {
                put(e, "末伏");
                return;
            }
        }
    }

    private static long dayIndex(long epochDay) {
        return Math.floorMod(epochDay + 17, 60L);
    }

    private static void put(long epochDay, String name) {
        int[] s = LunarCalendarUtils.fromEpochDay(epochDay);
        sanFuMap.put(s[0] + "-" + s[1] + "-" + s[2], name);
    }
}
