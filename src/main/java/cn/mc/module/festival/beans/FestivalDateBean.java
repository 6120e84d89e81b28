package cn.mc.module.festival.beans;

import java.util.List;

/**
 * date is kept as a String here, while dateCurrent is a long.
 */
public class FestivalDateBean {
    public String date;
    //date  时间
    public List<Holiday> mHolidayBeanList;
    //mHolidayBeanList 节假日 bean
    public List<Festival> mDataBeanList;
    //mDataBeanList 节日 bean
    public long dateCurrent;
    //dateCurrent 当前年月的一号
}
