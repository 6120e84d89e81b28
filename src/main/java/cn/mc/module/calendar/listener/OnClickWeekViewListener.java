/*
 * A single-method callback that receives a DateTime for the current week.
 */
package cn.mc.module.calendar.listener;

import org.joda.time.DateTime;

public interface OnClickWeekViewListener {

    void onClickCurrentWeek(DateTime dateTime);

}
