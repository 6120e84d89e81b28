/*
 * Pins the texts of DateUtil and TimeUtils on one instant, 2024-02-10 09:05 local time, which is a
 * Saturday and lunar new year's day. It checks that padded and unpadded dates parse to the same
 * millis and that an unparseable string gives 0. It also covers the Chinese date, weekday, zodiac
 * and constellation texts, and the bucket codes getDatePoor gives for the gap between two
 * instants.
 */
package com.elrolia.basic.utils.calendar;

import static org.junit.Assert.assertEquals;

import com.elrolia.basic.utils.TimeUtils;

import org.junit.Test;

/** Date texts with padded and unpadded input. */
public class DateUtilTest {
    /**
     * Every expected text below reads 09:05 on 2024-02-10, so these checks assume parsing and
     * formatting use the same time zone.
     */
    private static final long CNY = DateUtil.date2TimeStamp("2024-02-10 09:05:00", "yyyy-MM-dd HH:mm:ss");

    @Test
    public void paddedAndUnpaddedDatesParseAlike() {
        assertEquals(TimeUtils.string4Millis("2024-02-10"), TimeUtils.string4Millis("2024-2-10"));
        assertEquals(DateUtil.string3Millis("2024-2-1"), DateUtil.date2TimeStamp("2024-02-01", "yyyy-MM-dd"));
        // Unparseable input yields 0 instead of throwing.
        assertEquals(0, DateUtil.date2TimeStamp("not a date", "yyyy-MM-dd"));
        assertEquals("2024-2-10", TimeUtils.millis6String(CNY));
        assertEquals("2024-02-10 星期六", TimeUtils.millis7String(CNY));
        assertEquals("2024-02-10", TimeUtils.getDateYYYY_MM_DD(CNY));
        assertEquals("09:05", TimeUtils.getDatemHH_mm(CNY));
        // A single digit gets a leading zero; two digits pass through unchanged.
        assertEquals("05", DateUtil.getYMD("5"));
        assertEquals("12", DateUtil.getYMD("12"));
    }

    @Test
    public void chineseDateTexts() {
        assertEquals("2月10日", DateUtil.getDate(CNY, false, false));
        assertEquals("2024年正月初一", DateUtil.getDate(CNY, true, true));
        assertEquals("2024年正月初一 09:05", DateUtil.parseStartDate(String.valueOf(CNY), true));
        assertEquals("星期六", DateUtil.timeStampToString(CNY, "EEEE"));
        assertEquals("周六", TimeUtils.getChineseWeek2("2024-02-10"));
        // Days 8 to 14 form the second seven-day block of the month, so the 10th gives 2.
        assertEquals(2, DateUtil.dayOfMonth(CNY)); // the second Saturday of February
        assertEquals("水瓶座", DateUtil.star(2, 10));
        assertEquals("摩羯座", DateUtil.star(12, 25));
        // The zodiac year changes at lunar new year, not on 1 January, so 02-09, 除夕, is still the
        // 兔 year.
        assertEquals("龙", TimeUtils.getChineseZodiac("2024-02-10 09:00:00", TimeUtils.TIME_FORMAT11));
        assertEquals("兔", TimeUtils.getChineseZodiac("2024-02-09 09:00:00", TimeUtils.TIME_FORMAT11));
        // 65 seconds is 1 minute 5 seconds, shown as 01:05.
        assertEquals("01:05", TimeUtils.vidroPlareyDuration(65));
    }

    @Test
    public void remindGapBuckets() {
        long hour = 3600000L;
        // The later instant comes first. A 1 hour gap gives "0", 2 hours "1", 48 hours "2" and 20
        // days "3".
        assertEquals("0", DateUtil.getDatePoor(CNY + hour, CNY));
        assertEquals("1", DateUtil.getDatePoor(CNY + 2 * hour, CNY));
        assertEquals("2", DateUtil.getDatePoor(CNY + 48 * hour, CNY));
        assertEquals("3", DateUtil.getDatePoor(CNY + 20 * 24 * hour, CNY));
        assertEquals("3", DateUtil.getDatePoor(CNY + 40 * 24 * hour, CNY)); // beyond 30 days: still the day level
        assertEquals("今天", DateUtil.getIntervalDayContent(0));
        assertEquals("5天后", DateUtil.getIntervalDayContent(5));
    }
}
