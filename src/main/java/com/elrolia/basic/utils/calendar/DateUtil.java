package com.elrolia.basic.utils.calendar;

import com.elrolia.basic.utils.LunarCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Date texts of the app (Chinese names, local time). */
public class DateUtil {
    /** Lunar month names, calendarMounth[month - 1]. */
    public static final String[] calendarMounth = Arrays.copyOfRange(ChinaDate.N_STR1, 1, 13);
    /** Weekday names from Monday. */
    public static final String[] calendarWeek = {"一", "二", "三", "四", "五", "六", "日"};
    /** Ordinals of a weekday within its month. */
    public static final String[] calendarWeek1 = {"一", "二", "三", "四", "五"};
    private static final String[] WEEK_FROM_SUNDAY = {"日", "一", "二", "三", "四", "五", "六"};
    private static final String[] STARS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of the sign that starts in each month. */
    private static final int[] STAR_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    public static String timeStampToString(long millis, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(new Date(millis));
    }

    /** Millis of a date text, 0 when it does not parse. */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String datetostring(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String currentFormatDate(String format) {
        return timeStampToString(System.currentTimeMillis(), format);
    }

    /** "2月10日" or "正月初一", with "2024年" before when withYear. */
    public static String getDate(long millis, boolean lunar, boolean withYear) {
        if (!lunar) return timeStampToString(millis, withYear ? "yyyy年M月d日" : "M月d日");
        Calendar c = calendar(millis);
        LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
        return (withYear ? l.lunarYear + "年" : "") + l.toChinese();
    }

    public static String getLunarDate(long millis) {
        return LunarCalendar.getLunarDate(millis, false);
    }

    /** Which occurrence of its weekday the day is within its month (1-5). */
    public static int dayOfMonth(long millis) {
        return (calendar(millis).get(Calendar.DAY_OF_MONTH) - 1) / 7 + 1;
    }

    public static String star(int month, int day) {
        return STARS[day < STAR_DAYS[month - 1] ? month - 1 : month];
    }

    /** Start text of an event from its millis: date (lunar or solar) with year, then the time. */
    public static String parseStartDate(String millis, boolean lunar) {
        long t = Long.parseLong(millis);
        return getDate(t, lunar, true) + " " + timeStampToString(t, "HH:mm");
    }

    /** "2024年2月10日" of a millis text. */
    public static String parseDate(String millis) {
        return timeStampToString(Long.parseLong(millis), "yyyy年M月d日");
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /** "今天", "明天", "后天" or "n天后". */
    public static String getIntervalDayContent(int intervalDay) {
        return intervalDay == 0 ? "今天" : intervalDay == 1 ? "明天" : intervalDay == 2 ? "后天" : intervalDay + "天后";
    }

    public static long getfutureTimeStampByIntervalDay(int intervalDay) {
        return System.currentTimeMillis() + intervalDay * 86400000L;
    }

    /** Whole days from now until the remind time: the furthest day-level pre-alarm that can still ring. */
    public static int getMaxIndexInPreAlarm(long remindTime, long now) {
        return (int) ((remindTime - now) / 86400000L);
    }

    /** Gap to endDate: up to an hour "0", a day "1", a week "2", more (however far: the day level) "3". */
    public static String getDatePoor(long endDate, long nowDate) {
        long min = (endDate - nowDate) / 60000;
        return min <= 60 ? "0" : min <= 1440 ? "1" : min <= 1440 * 7 ? "2" : "3";
    }

    /** Two-digit form of a number text: "5" gives "05". */
    public static String getYMD(String number) {
        return number.length() < 2 ? "0" + number : number;
    }

    public static String getYMDFromNumber(String number) {
        return getYMD(number);
    }

    /** Week of the year. */
    public static int getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c.get(Calendar.WEEK_OF_YEAR);
    }

    /** "周六". */
    public static String getChineseWeek(long millis) {
        return "周" + WEEK_FROM_SUNDAY[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "星期六". */
    public static String getChineseWeek2(long millis) {
        return "星期" + WEEK_FROM_SUNDAY[calendar(millis).get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** Millis of "yyyy-M-d" (padded or not). */
    public static long string3Millis(String date) {
        return date2TimeStamp(date, "yyyy-M-d");
    }

    /** How long ago: "刚刚", "n分钟前", "n小时前", "n天前", later the date. */
    public static String getCompareTime(long millis) {
        long min = (System.currentTimeMillis() - millis) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 1440) return min / 60 + "小时前";
        if (min < 1440 * 7) return min / 1440 + "天前";
        return timeStampToString(millis, "M月d日");
    }

    static Calendar calendar(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
