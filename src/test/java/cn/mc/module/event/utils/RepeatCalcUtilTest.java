/*
 * Checks by example how RepeatCalcUtil.Builder turns chained picks into the built frequency, per,
 * lunar and times fields, and how WeekUtils and WeekEnum turn weekday numbers into names. The
 * order of builder calls matters. setFrequency and setLunar clear picks made before them, and
 * picking the same day or month twice removes it, so each expected times string follows from the
 * exact call sequence.
 */
package cn.mc.module.event.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class RepeatCalcUtilTest {

    @Test
    public void buildsTheTimesOfEachFrequency() {
        // 星期 (week) gives frequency 4, and times lists the picked days joined by commas in the
        // order they were picked.
        RepeatCalcUtil weekly = new RepeatCalcUtil.Builder().setFrequency("星期").addDay(2).addDay(4).build();
        assertEquals(4, weekly.frequency);
        assertEquals("2,4", weekly.times);

        // Picking by 日期 (date) puts the prefix 0: before the days, and setPer(2) survives into
        // per.
        RepeatCalcUtil monthlyByDate = new RepeatCalcUtil.Builder().setFrequency("月").setWeekOrDay("日期")
                .addDay(1).addDay(15).setPer(2).build();
        assertEquals("0:1,15", monthlyByDate.times);
        assertEquals(2, monthlyByDate.per);

        // Picking by weekday uses the prefix 1: followed by the week and then the weekday, so week
        // 2 and day 3 give 1:2,3.
        RepeatCalcUtil monthlyByWeek = new RepeatCalcUtil.Builder().setFrequency("月").setWeekOrDay("星期")
                .setWeek(2).setWeekOfDay(3).build();
        assertEquals("1:2,3", monthlyByWeek.times);

        // Yearly times write each month as month-0: with its days joined by underscores, and
        // separate months by commas. Months 3 and 5 with days 1 and 15 give 3-0:1_15,5-0:1_15.
        RepeatCalcUtil yearly = new RepeatCalcUtil.Builder().setFrequency("年").setLunar(1).setWeekOrDay("日期")
                .addMonth(3).addMonth(5).addDay(1).addDay(15).build();
        assertEquals("3-0:1_15,5-0:1_15", yearly.times);
        assertEquals(1, yearly.lunar);
    }

    @Test
    public void togglesAndResetsChoices() {
        // a second pick of the same day removes it
        assertEquals("4", new RepeatCalcUtil.Builder().setFrequency("星期").addDay(2).addDay(4).addDay(2).build().times);
        // a new frequency drops the days, the interval and the lunar flag picked before
        RepeatCalcUtil changed = new RepeatCalcUtil.Builder().setFrequency("星期").setLunar(1).setPer(3).addDay(2)
                .setFrequency("月").setWeekOrDay("星期").setWeek(1).setWeekOfDay(2).build();
        // Only the picks made after setFrequency(月) remain, and per and lunar are back at 1 and 0.
        assertEquals("1:1,2", changed.times);
        assertEquals(1, changed.per);
        assertEquals(0, changed.lunar);
        // switching lunar/solar clears the months and days
        assertEquals("", new RepeatCalcUtil.Builder().setFrequency("星期").addDay(3).setLunar(1).build().times);
        // daily always repeats every day
        RepeatCalcUtil daily = new RepeatCalcUtil.Builder().setPer(5).build();
        // With no setFrequency the builder reports frequency 3, and the earlier setPer(5) does not
        // reach per.
        assertEquals(3, daily.frequency);
        assertEquals(1, daily.per);
    }

    @Test
    public void buildsWhenNoDayOrMonthIsLeft() {
        // tapping the only picked day or month again leaves none
        assertEquals("0:", new RepeatCalcUtil.Builder().setFrequency("月").setWeekOrDay("日期").addDay(1).addDay(1).build().times);
        // Unlike the monthly case above, a yearly rule left with no month builds an empty string
        // rather than a bare prefix.
        assertEquals("", new RepeatCalcUtil.Builder().setFrequency("年").setWeekOrDay("日期").addMonth(1).addMonth(1).build().times);
        // A month with no day still appears as 1-0:, with nothing after the colon.
        assertEquals("1-0:", new RepeatCalcUtil.Builder().setFrequency("年").setWeekOrDay("日期").addMonth(1).build().times);
    }

    @Test
    public void namesWeekdaysWithSundayFirst() {
        // Number 1 is 日 (Sunday) and 2 is 一, so 2,4 names 一 and 三, joined by 、.
        assertEquals("一、三", WeekUtils.replaceNumberByStr("2,4"));
        assertEquals("日、六", WeekUtils.replaceNumberByStr("1,7"));
        // 8 is outside 1..7 and is dropped, leaving only 六 for 7.
        assertEquals("六", WeekUtils.replaceNumberByStr("8,7"));
        // fullText prefixes 星期 to the short name, and get(0) finds no entry.
        assertEquals("星期日", WeekEnum.get(1).fullText());
        assertEquals(null, WeekEnum.get(0));
    }

    @Test(expected = StringIndexOutOfBoundsException.class)
    public void refusesAListWithoutAWeekday() {
        // With no number in 1..7 left to name, the join throws StringIndexOutOfBoundsException.
        WeekUtils.replaceNumberByStr("0,9");
    }
}
