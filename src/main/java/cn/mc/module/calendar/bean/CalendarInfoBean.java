/*
 * Plain holder for one calendar day's display strings, its almanac data and whether that day is
 * today.
 */
package cn.mc.module.calendar.bean;

import com.elrolia.basic.bean.HuangLiBean;

public class CalendarInfoBean  {
    public String currentTime;//日历天的时间
    public String weekAndLunarAnd;
    public String dateAndweekAndDistanceTodayAndStart;
    public String ganzhiYYMMDD;
    public HuangLiBean huangLiBean;
    public boolean isToday;//是今天
}
