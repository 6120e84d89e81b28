/*
 * Gives the minimum and maximum of each picker field from the fields already chosen above it,
 * using the config's min and max WheelCalendars held since construction. A field that is not
 * bounded falls back to its natural range: months 1-12, days 1 to the month's length, hours 0-23,
 * minutes 0-59. The isMin methods expose the same lower-bound checks for callers that need to know
 * whether a lower field is limited.
 */
package com.elrolia.basic.dialog.picker.data.source;

import com.elrolia.basic.dialog.picker.config.PickerConfig;
import com.elrolia.basic.dialog.picker.data.WheelCalendar;
import com.elrolia.basic.dialog.picker.utils.Utils;

import java.util.Calendar;

/**
 * Ranges of each wheel between the config's min and max calendars: a field is bounded only when
 * all fields above it sit on the bound, e.g. months start at the min month only in the min year.
 */
public class TimeRepository {
    private final PickerConfig mPickerConfig;
    private final WheelCalendar mCalendarMin;
    private final WheelCalendar mCalendarMax;

    public TimeRepository(PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mCalendarMin = pickerConfig.mMinCalendar;
        mCalendarMax = pickerConfig.mMaxCalendar;
    }

    public int getMinYear() {
        return mCalendarMin.year;
    }

    public int getMaxYear() {
        return mCalendarMax.year;
    }

    public int getMinMonth(int year) {
        // Example: a min date of 2018-03-10 gives 3 for year 2018 and 1 for 2019.
        return Utils.isTimeEquals(mCalendarMin, year) ? mCalendarMin.month : 1;
    }

    public int getMaxMonth(int year) {
        return Utils.isTimeEquals(mCalendarMax, year) ? mCalendarMax.month : 12;
    }

    public int getMinDay(int year, int month) {
        return Utils.isTimeEquals(mCalendarMin, year, month) ? mCalendarMin.day : 1;
    }

    public int getMaxDay(int year, int month) {
        // Outside the max month, the month's length comes from a cleared Calendar set to day 1.
        // Example: year 2020, month 2 gives 29 and 2021 gives 28. The 1-based month is shifted to
        // Calendar's 0-based one.
        if (Utils.isTimeEquals(mCalendarMax, year, month)) return mCalendarMax.day;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getMinHour(int year, int month, int day) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day) ? mCalendarMin.hour : 0;
    }

    public int getMaxHour(int year, int month, int day) {
        return Utils.isTimeEquals(mCalendarMax, year, month, day) ? mCalendarMax.hour : 23;
    }

    public int getMinMinute(int year, int month, int day, int hour) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day, hour) ? mCalendarMin.minute : 0;
    }

    public int getMaxMinute(int year, int month, int day, int hour) {
        return Utils.isTimeEquals(mCalendarMax, year, month, day, hour) ? mCalendarMax.minute : 59;
    }

    public boolean isMinMonth(int year, int month) {
        return Utils.isTimeEquals(mCalendarMin, year, month);
    }

    public boolean isMinDay(int year, int month, int day) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day);
    }

    public boolean isMinHour(int year, int month, int day, int hour) {
        return Utils.isTimeEquals(mCalendarMin, year, month, day, hour);
    }

    /**
     * The same value TimeWheel2 first sets its wheels to.
     */
    public WheelCalendar getDefaultCalendar() {
        return mPickerConfig.mCurrentCalendar;
    }
}
