package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

/**
 * Callback of WeekCalendar: the selected day changed (tap, swipe, toToday, first layout).
 */
public interface OnWeekCalendarChangedListener {

    void onWeekCalendarChanged(DateTime dateTime);
}
