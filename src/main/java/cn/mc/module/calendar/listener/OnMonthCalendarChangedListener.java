package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

/**
 * Callback of MonthCalendar: the selected day changed (tap, swipe, setDate, toToday, first layout).
 */
public interface OnMonthCalendarChangedListener {

    void onMonthCalendarChanged(DateTime dateTime);
}
