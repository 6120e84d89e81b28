package com.elrolia.basic.utils;

import android.widget.TextView;

import com.elrolia.basic.utils.calendar.DateUtil;
import com.elrolia.basic.utils.lunar.Lunar2;
import com.elrolia.basic.utils.lunar.Solar;

import java.util.Calendar;
import java.util.Date;

/** Fixed date formats of the app's lists and titles. */
public class TimeUtils {
    public static final String TIME_FORMAT11 = "yyyy-MM-dd HH:mm:ss";
    /** Weekday names as "EEEE" gives them, from Sunday. */
    public static final String[] weeks = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /** "2024-2-10". */
    public static String millis6String(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy-M-d");
    }

    /** "2024-02-10 星期六". */
    public static String millis7String(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy-MM-dd EEEE");
    }

    /** "2月10日". */
    public static String millis8String(long millis) {
        return DateUtil.timeStampToString(millis, "M月d日");
    }

    /** "2024年2月". */
    public static String millis10String(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy年M月");
    }

    /** "2024年2月10日". */
    public static String millis11String(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy年M月d日");
    }

    /** "2024年2月". */
    public static String millis12String(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy年M月");
    }

    /** "10". */
    public static String millis13String(long millis) {
        return DateUtil.timeStampToString(millis, "d");
    }

    public static String getDate(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy年M月d日");
    }

    public static String getDateYYYY_MM_DD(long millis) {
        return DateUtil.timeStampToString(millis, "yyyy-MM-dd");
    }

    public static String getDatemHH_mm(long millis) {
        return DateUtil.timeStampToString(millis, "HH:mm");
    }

    public static String getDateMM_DD_HHMM(long millis) {
        return DateUtil.timeStampToString(millis, "MM-dd HH:mm");
    }

    /** Millis of a "yyyy-M-d" or "yyyy-MM-dd" date. */
    public static long string3Millis(String date) {
        return DateUtil.string3Millis(date);
    }

    public static long string4Millis(String date) {
        return DateUtil.string3Millis(date);
    }

    /** "周六" of a "yyyy-MM-dd" date. */
    public static String getChineseWeek2(String date) {
        return DateUtil.getChineseWeek(string4Millis(date));
    }

    /** Zodiac animal of the lunar year of a date text. */
    public static String getChineseZodiac(String date, String format) {
        return getChineseZodiac(new Date(DateUtil.date2TimeStamp(date, format)));
    }

    public static String getChineseZodiac(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Lunar2 lunar = new Solar(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)).getLunar();
        return lunar.getShengxiao();
    }

    /** "mm:ss" of a duration in seconds. */
    public static String vidroPlareyDuration(long seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The time to an event: "今天" (or the hours/minutes left when showTime and intervalTime, in
     * minutes, is set), "明天", "后天", "n天后"; a past day shows "已过期".
     */
    public static void setTvTimeContent(TextView tv, String intervalDay, String noticeTimeText, int intervalTime, boolean showTime) {
        int day = Integer.parseInt(intervalDay);
        if (day < 0) {
            tv.setText("已过期");
        } else if (day == 0 && showTime && intervalTime > 0) {
            tv.setText(intervalTime >= 60 ? intervalTime / 60 + "小时后" : intervalTime + "分钟后");
        } else {
            tv.setText(DateUtil.getIntervalDayContent(day));
        }
    }
}
