/*
 * Runs CustomDateUtil and MedicineRegularTimeBean as plain JVM code with no Robolectric. The tests
 * check that repeat rules render as Chinese text, that picker labels turn into rule numbers, that
 * pre-reminders are coded and limited by the time left, and that medicine times sort by clock
 * time.
 */
package cn.mc.module.event.utils;

import static org.junit.Assert.assertEquals;

import cn.mc.module.event.bean.MedicineRegularTimeBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class CustomDateUtilTest {

    @Test
    public void describesCustomRepeatRulesAsBuilt() {
        // The builder's fields go straight into calcRepeat; per 2 adds the number ("每2星期"), which
        // per 1 leaves out.
        RepeatCalcUtil weekly = new RepeatCalcUtil.Builder().setFrequency("星期").setPer(2).addDay(2).addDay(4).build();
        assertEquals("每2星期一、三", CustomDateUtil.calcRepeat(weekly.frequency, weekly.per, weekly.times, weekly.lunar));
        // All seven days under frequency 4 collapse to "每天".
        assertEquals("每天", CustomDateUtil.calcRepeat(4, 1, "1,2,3,4,5,6,7", 0));
        // Monthly times before ":" pick the kind: 0 lists days of the month, and 1 gives "week
        // number, weekday", so "1:2,3" is the second Tuesday (Tuesday is 3, as 星期一 is 2).
        assertEquals("每月1、15日", CustomDateUtil.calcRepeat(5, 1, "0:1,15", 0));
        assertEquals("每3月初一、十五", CustomDateUtil.calcRepeat(5, 3, "0:1,15", 1));
        assertEquals("每月第二个星期二", CustomDateUtil.calcRepeat(5, 1, "1:2,3", 0));
        // Yearly rules use "month-kind:days" for each month, with "_" between days, and lunar 1
        // switches to lunar month and day names.
        assertEquals("每年3月、5月的1、15日", CustomDateUtil.calcRepeat(6, 1, "3-0:1_15,5-0:1_15", 0));
        assertEquals("每年腊月的廿三", CustomDateUtil.calcRepeat(6, 1, "12-0:23", 1));
        // Week number 5 is 最后一个, as WeekNumberFormat shows, and 6 is Friday.
        assertEquals("每年3月的最后一个星期五", CustomDateUtil.calcRepeat(6, 1, "3-1:5,6", 0));
        assertEquals("每5天", CustomDateUtil.calcRepeat(3, 5, "", 0));
        assertEquals("每30分钟", CustomDateUtil.calcRepeat(1, 30, "", 0));
        assertEquals("不重复", CustomDateUtil.calcRepeat(0, 0, "", 0));
    }

    @Test
    public void turnsPickerLabelsIntoRuleNumbers() {
        assertEquals("2", CustomDateUtil.WeekMonthFormat("星期一"));
        assertEquals("1", CustomDateUtil.WeekMonthFormat("星期日"));
        assertEquals("5", CustomDateUtil.WeekNumberFormat("最后一个"));
        assertEquals("30", CustomDateUtil.LunarDateFormat("三十"));
        assertEquals("11", CustomDateUtil.LunarMonthYearFormat("冬月"));
        assertEquals("12", CustomDateUtil.SolarMonthYearFormat("12月"));
        assertEquals(31, CustomDateUtil.getSolarDateArray().size());
        assertEquals("星期一", CustomDateUtil.getWeekArray().get(0).getWeek());
    }

    @Test
    public void codesPreRemindersAndLimitsThemToTheTimeLeft() {
        assertEquals("1:5", CustomDateUtil.TimeFormat("5分钟前"));
        assertEquals("4:1", CustomDateUtil.TimeFormat("1个星期前"));
        // Each code is followed by a comma, including the last one.
        assertEquals("1:5,2:1,3:3,", CustomDateUtil.getPerRemindArray("5分钟、1小时、3天".split("、")).toString());
        assertEquals(0, CustomDateUtil.JudeStartPerTime(0));
        assertEquals(4, CustomDateUtil.JudeStartPerTime(10));
        // getStartPerTime(n) lists day choices starting at "1天前", so n = 2 gives "1天前" and "2天前".
        assertEquals(Arrays.asList("1天前", "2天前"), Arrays.asList(CustomDateUtil.getStartPerTime(2).get(0).getWeek(), CustomDateUtil.getStartPerTime(2).get(1).getWeek()));
    }

    @Test
    public void sortsMedicineTimesByTheClock() {
        List<MedicineRegularTimeBean> times = Arrays.asList(new MedicineRegularTimeBean().setTime("20:00"),
                new MedicineRegularTimeBean().setTime("7:30"), new MedicineRegularTimeBean().setTime("12:05"));
        // Sorting puts "7:30" before "12:05", which plain string order would not do ("1" sorts
        // before "7"), so compareTo compares clock times.
        Collections.sort(times);
        assertEquals("7:30 12:05 20:00", times.get(0).getTime() + " " + times.get(1).getTime() + " " + times.get(2).getTime());
    }
}
