/*
 * A callback contract with one method per month position (current, last and next), each receiving
 * a DateTime.
 */
package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

public interface OnClickMonthViewListener {

    void onClickCurrentMonth(DateTime current);

    void onClickLastMonth(DateTime last);

    void onClickNextMonth(DateTime next);
}
