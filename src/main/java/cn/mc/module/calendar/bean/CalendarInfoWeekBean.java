package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.HuangLiBean;

/**
 * One day of the calendar card: weekday and lunar date, yyyy-M-d date, week number with day distance, yi/ji.
 */
public class CalendarInfoWeekBean {
    public String contentDate;
    public String date;
    public String distanceDay;
    public HuangLiBean ganzhiYj;
}
