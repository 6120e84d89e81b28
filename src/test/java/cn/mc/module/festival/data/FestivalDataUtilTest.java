/*
 * Checks how FestivalDataUtil flattens festivals and holidays into FestivalListBean rows for a
 * list. Each group of entries becomes a header row of type 0 followed by entry rows of type 1.
 * Groups come from getMonth, or from getSortList followed by getFestivalYear, and getFestivalList
 * or getHolidayList then produces the rows. Entries are built from JSON with Gson, so only the
 * fields the code reads are set. rows() prints each row as type:day to compare the whole order as
 * one string.
 */
package cn.mc.module.festival.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.mc.module.festival.beans.Festival;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.module.festival.beans.Holiday;

import com.google.gson.Gson;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FestivalDataUtilTest {

    @Test
    public void festivalsGroupByMonthOrByYearOfOneTypeOldestFirst() throws Exception {
        // The dates are out of order and mix types 1 and 2, so grouping, ordering and type
        // filtering are all exercised.
        List<Festival> list = new ArrayList<>();
        list.add(festival(1, day(2031, 3, 5)));
        list.add(festival(2, day(2031, 1, 9)));
        list.add(festival(1, day(2031, 1, 20)));
        list.add(festival(1, day(2032, 2, 1)));
        // Grouped by month, the groups run oldest first: Jan 2031 holds days 9 and 20 from both
        // types, then Mar 2031 holds day 5, then Feb 2032 holds day 1.
        List<FestivalListBean> months = FestivalDataUtil.getFestivalList(FestivalDataUtil.getMonth(list), "u", 0);
        // Jan 2031 (two rows, the last without a line), Mar 2031, Feb 2032
        assertEquals("0:0 1:9 1:20 0:0 1:5 0:0 1:1", rows(months));
        // The header takes the date of its group's first entry, and timeType 0 marks month
        // grouping.
        assertEquals(day(2031, 1, 9), months.get(0).date);
        assertEquals(0, months.get(0).timeType);
        // Inside a group, only the last entry row has hasLine false: Jan 9 keeps its line and Jan
        // 20 does not.
        assertEquals(true, months.get(1).hasLine);
        assertEquals(false, months.get(2).hasLine);

        // getSortList(list, 1) keeps type 1 only, so Jan 9 is gone, leaving two 2031 entries and
        // one 2032 entry. timeType 1 marks year grouping.
        List<FestivalListBean> years = FestivalDataUtil.getFestivalList(FestivalDataUtil.getFestivalYear(FestivalDataUtil.getSortList(list, 1)), "u", 1);
        assertEquals("0:0 1:5 1:20 0:0 1:1", rows(years));
        assertEquals(1, years.get(0).timeType);
    }

    @Test
    public void holidaysKeepOnlyThoseEndingThisYear() throws Exception {
        // The dates are built around the current year, because only holidays whose last date falls
        // in it are kept.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        List<Holiday> list = new ArrayList<>();
        list.add(holiday(1, year + "-1-1", year + "-1-3"));
        list.add(holiday(2, (year - 1) + "-12-31", year + "-1-2"));
        list.add(holiday(3, year + "-12-31", (year + 1) + "-1-2"));
        // Holiday 3 ends next year and is dropped. Holiday 2 starts last year but ends this year,
        // so it stays. The result is one header plus two rows.
        List<FestivalListBean> rows = FestivalDataUtil.getHolidayList(FestivalDataUtil.getYear(list), "u");
        assertEquals(3, rows.size());
        // The holiday header has timeType 4 and carries no holidayBean.
        assertEquals(4, rows.get(0).timeType);
        assertNull(rows.get(0).holidayBean);
        assertEquals(1, rows.get(1).holidayBean.holidayId);
        assertEquals(2, rows.get(2).holidayBean.holidayId);
    }

    private static String rows(List<FestivalListBean> rows) {
        StringBuilder s = new StringBuilder();
        for (FestivalListBean r : rows) {
            Calendar c = Calendar.getInstance();
            // Header rows have no dataBean, so they print 0 instead of a day of the month.
            c.setTimeInMillis(r.type == 0 ? 0 : r.dataBean.date);
            s.append(s.length() == 0 ? "" : " ").append(r.type).append(':').append(r.type == 0 ? 0 : c.get(Calendar.DAY_OF_MONTH));
        }
        return s.toString();
    }

    /**
     * clear() zeroes every field first, so two calls for the same day return equal millis. The
     * month is 1-based here and shifted to Calendar's 0-based month.
     */
    private static long day(int y, int m, int d) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(y, m - 1, d);
        return c.getTimeInMillis();
    }

    private static Festival festival(int type, long date) {
        return new Gson().fromJson("{\"type\":" + type + ",\"date\":" + date + "}", Festival.class);
    }

    private static Holiday holiday(int id, String first, String last) {
        // Each holiday gets two calendar entries, its first and last date, as year-month-day
        // strings.
        return new Gson().fromJson("{\"holidayId\":" + id + ",\"holidayCalendarList\":[{\"date\":\"" + first + "\"},{\"date\":\"" + last + "\"}]}", Holiday.class);
    }
}
