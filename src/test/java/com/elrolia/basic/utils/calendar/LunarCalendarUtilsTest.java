/*
 * Checks the lunar calendar helpers against published dates. These are
 * LunarCalendarUtils.solarToLunar, the picker utilities' LunarCalendar in both directions, and
 * ChinaDate's month-length and month-list tables. The lunar helper flattens a result to
 * "year-[闰]month-day", so a leap month shows as 闰 before its number. Cases sit on year boundaries
 * (除夕 and 春节) and on the first and last days of the leap months of 2017 and 2020, where a table
 * entry one day out would change the result.
 */
package com.elrolia.basic.utils.calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.elrolia.basic.dialog.picker.utils.ChinaDate;
import com.elrolia.basic.dialog.picker.utils.LunarCalendar;

import org.junit.Test;

import java.util.Arrays;

/** Solar/lunar conversion against published dates: Chinese New Year, leap months, 除夕. */
public class LunarCalendarUtilsTest {

    private static String lunar(int y, int m, int d) {
        LunarCalendarUtils.Lunar l = LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(y, m, d));
        return l.lunarYear + "-" + (l.isLeap ? "闰" : "") + l.lunarMonth + "-" + l.lunarDay;
    }

    @Test
    public void solarToLunarAcrossYearBoundariesAndLeapMonths() {
        assertEquals("2024-1-1", lunar(2024, 2, 10));    // 春节 2024
        assertEquals("2023-12-30", lunar(2024, 2, 9));   // 除夕 2024, 腊月三十
        assertEquals("2024-12-29", lunar(2025, 1, 28));  // 除夕 2025 has no 三十
        assertEquals("2025-1-1", lunar(2025, 1, 29));
        assertEquals("2017-闰6-1", lunar(2017, 7, 23));
        // 闰六月 of 2017 has 30 days, so its 30th is the day before 七月 starts.
        assertEquals("2017-闰6-30", lunar(2017, 8, 21));
        assertEquals("2017-7-1", lunar(2017, 8, 22));
        // 2020-05-22 is the 30th of 四月, so the very next day opens 闰四月, not 五月.
        assertEquals("2020-4-30", lunar(2020, 5, 22));
        assertEquals("2020-闰4-1", lunar(2020, 5, 23));
        // 1900-01-31 is day one of lunar 1900, the earliest date checked.
        assertEquals("1900-1-1", lunar(1900, 1, 31));
        assertEquals("正月初一", LunarCalendarUtils.solarToLunar(new LunarCalendarUtils.Solar(2024, 2, 10)).toChinese());
    }

    @Test
    public void lunarToSolarTellsTheLeapMonthApart() {
        // The boolean chooses the leap month. Lunar 4/1 of 2020 is 04-23 for the normal month and,
        // 30 days later, 05-23 for 闰四月.
        assertArrayEquals(new int[]{2020, 5, 23}, LunarCalendar.lunarToSolar(2020, 4, 1, true));
        assertArrayEquals(new int[]{2020, 4, 23}, LunarCalendar.lunarToSolar(2020, 4, 1, false));
        assertArrayEquals(new int[]{2017, 8, 22}, LunarCalendar.lunarToSolar(2017, 7, 1, false));
        // 腊月三十 of lunar 2023 falls on 2024-02-09, matching the 除夕 case above.
        assertArrayEquals(new int[]{2024, 2, 9}, LunarCalendar.lunarToSolar(2023, 12, 30, false));
        // The fourth element is 1 here because 2020-05-23 lies in the leap month.
        assertArrayEquals(new int[]{2020, 4, 1, 1}, LunarCalendar.solarToLunar(2020, 5, 23));
    }

    @Test
    public void monthLengthsAndMonthLists() {
        // leapMonth gives the number of the month that is doubled, or 0 when the year has none.
        assertEquals(6, ChinaDate.leapMonth(2017));
        assertEquals(4, ChinaDate.leapMonth(2020));
        assertEquals(0, ChinaDate.leapMonth(2024));
        assertEquals(29, ChinaDate.leapDays(2020));       // 闰四月 2020-05-23 .. 06-20
        assertEquals(30, ChinaDate.leapDays(2017));       // 闰六月 2017-07-23 .. 08-21
        // 腊月 of 2023 has 30 days and that of 2024 only 29, which is why 除夕 2025 is 廿九.
        assertEquals(30, ChinaDate.monthDays(2023, 12));
        assertEquals(29, ChinaDate.monthDays(2024, 12));
        // 384 days means thirteen months, since lunar 2023 has a leap month.
        assertEquals(384, LunarCalendarUtils.yearDays(2023)); // 2023-01-22 to 2024-02-10
        // getMonths places the leap month right after its normal month, so 闰四月 is fifth in 2020.
        // With false it is left out, giving 12 entries.
        assertEquals(Arrays.asList("正月", "二月", "三月", "四月", "闰四月", "五月"), ChinaDate.getMonths(2020).subList(0, 6));
        assertEquals(12, ChinaDate.getMonths(2020, false).size());
        // With the cutoff at month 4, the list ends at 闰四月 (five entries) when leap is true and at
        // 四月 (four) when it is false.
        assertEquals(5, ChinaDate.getMaxMonths(2020, 4, true).size());
        assertEquals(4, ChinaDate.getMaxMonths(2020, 4, false).size());
        assertEquals(Arrays.asList("初一", "初二"), ChinaDate.getLunarDays(29).subList(0, 2));
        assertEquals("廿九", ChinaDate.getLunarDays(29).get(28));
        // 冬月 is the eleventh month.
        assertEquals(11, ChinaDate.getReverseChinaDate("冬月"));
    }
}
