/*
 * Splits an epoch-millisecond time into year, month, day, hour and minute in the default time
 * zone, and can rebuild a Calendar for the same moment.
 */
package com.elrolia.basic.dialog.picker.data;

import java.util.Calendar;

/**
 * A moment split into the fields the wheels show; month is 1-based.
 */
public class WheelCalendar {
    public int year, month, day, hour, minute;
    private final long millis;

    public WheelCalendar(long millseconds) {
        millis = millseconds;
        Calendar c = getCalendar();
        year = c.get(Calendar.YEAR);
        // Calendar months are 0-based; adding 1 makes January 1, matching TimeRepository's ranges.
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        hour = c.get(Calendar.HOUR_OF_DAY);
        minute = c.get(Calendar.MINUTE);
    }

    public Calendar getCalendar() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }
}
