/*
 * Holds one medicine time with its reminder count and interval. The setters return this so calls
 * can be chained, and ordering compares the time as minutes since midnight.
 */
package cn.mc.module.event.bean;

/**
 * 一个定时吃药时间（H:m）、提醒次数与间隔分钟，按一天中的时刻排序。
 */
public class MedicineRegularTimeBean implements Comparable<MedicineRegularTimeBean> {
    private String time;
    private int clockCount;
    private int intervalTime;

    public String getTime() {
        return time;
    }

    public MedicineRegularTimeBean setTime(String time) {
        this.time = time;
        return this;
    }

    public int getClockCount() {
        return clockCount;
    }

    public MedicineRegularTimeBean setClockCount(int clockCount) {
        this.clockCount = clockCount;
        return this;
    }

    public int getIntervalTime() {
        return intervalTime;
    }

    public MedicineRegularTimeBean setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
        return this;
    }

    private int minutes() {
        // Converts H:m to minutes, for example 8:30 gives 510. A null time throws, a string
        // without a colon fails on hm[1], and non-digits throw NumberFormatException.
        String[] hm = time.split(":");
        return Integer.parseInt(hm[0].trim()) * 60 + Integer.parseInt(hm[1].trim());
    }

    @Override
    public int compareTo(MedicineRegularTimeBean o) {
        // For example, 8:30 against 12:00 gives 510 - 720 = -210, and equal times give 0.
        return minutes() - o.minutes();
    }
}
