package com.elrolia.basic.utils.calendar;

import android.content.Context;
import android.util.TypedValue;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/** Day pages of the calendar screens and the holiday marks the server gives ("yyyy-MM-dd"). */
public class CalendarUtils {
    public static List<String> holidayList = new ArrayList<>();
    public static List<String> workdayList = new ArrayList<>();
    /** First and last day a day page can show. */
    public static String initDataOfDay = "1901-01-01";
    public static String endDataofDay = "2099-12-31";

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Local midnight of a "yyyy-MM-dd" (or "yyyy-M-d") date. */
    public static DateTime parseDateTime(String date) {
        String[] p = date.split("-");
        return new DateTime(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]), 0, 0);
    }

    /** Number of days from start to end, both counted. */
    public static int getIntervalDay(String start, String end) {
        return Days.daysBetween(LocalDate.parse(start), LocalDate.parse(end)).getDays() + 1;
    }

    /** Page of a day, counted from initDataOfDay. */
    public static int getPositionByTime(DateTime dateTime) {
        return Days.daysBetween(LocalDate.parse(initDataOfDay), dateTime.toLocalDate()).getDays();
    }

    public static String getTimeByPosition(int position) {
        return LocalDate.parse(initDataOfDay).plusDays(position).toString("yyyy-MM-dd");
    }
}
