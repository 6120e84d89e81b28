/*
 * Checks the month and week pagers of the custom calendar in a bare Activity. Every change of the
 * selected date is reported through the listener into reported, and last() reads the newest entry.
 * Pages are found among the pager's children by the first day of their grid. Taps are built as
 * down and up events at the centre of a grid cell, so the pager must be laid out, with the looper
 * idled, before a page is looked up. The month test also checks DayGridView.mark against the
 * static holiday and workday lists.
 */
package cn.mc.module.calendar.custome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elrolia.basic.utils.calendar.CalendarUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarPagesTest {
    /**
     * Every date the calendar reports, oldest first; both tests add to it through a method
     * reference.
     */
    private final List<DateTime> reported = new ArrayList<>();

    @Test
    public void monthPagesReportClampAndFollowTapsIntoTheNeighbourMonth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MonthCalendar month = new MonthCalendar(activity);
        month.setOnMonthCalendarChangedListener(reported::add);
        // 700 by 600 gives the month grid six rows of 100 px; tap uses the height to tell a month
        // page from a one-row week page.
        activity.setContentView(month, new ViewGroup.LayoutParams(700, 600));
        shadowOf(Looper.getMainLooper()).idle();
        // Once attached and idled, the calendar has reported today.
        assertEquals(LocalDate.now(), last());

        month.setDate("2027-1-31");
        assertEquals(new LocalDate(2027, 1, 31), last());
        // Paging to the next month keeps the day of the month where it exists and clamps it
        // otherwise: 31 January becomes 28 February, since 2027 is not a leap year.
        month.setCurrentItem(month.getCurrentItem() + 1, false);
        assertEquals(new LocalDate(2027, 2, 28), last());
        shadowOf(Looper.getMainLooper()).idle();
        // February 2027 starts on a Monday: its grid opens on Sunday 31 January, a day of the month before
        tap(page(month, new LocalDate(2027, 1, 31)), 0, 0);
        // Tapping a day of the previous month selects it and turns the pager back to January's
        // position.
        assertEquals(new LocalDate(2027, 1, 31), last());
        assertEquals(MonthCalendar.positionOf(new LocalDate(2027, 1, 1)), month.getCurrentItem());

        month.setDate("2026-10-08");
        shadowOf(Looper.getMainLooper()).idle();
        // The October 2026 page opens on Sunday 27 September, so column 2 of row 1 is 27 September
        // plus 9 days, which is 6 October.
        tap(page(month, new LocalDate(2026, 9, 27)), 2, 1);
        assertEquals(new LocalDate(2026, 10, 6), last());
        // the marks read the lists in the padded form the holiday answers are stored in
        CalendarUtils.holidayList.add("2026-10-01");
        CalendarUtils.workdayList.add("2026-10-10");
        // 休 marks a listed holiday and 班 a listed workday; a date in neither list gets null.
        assertEquals("休", DayGridView.mark(new LocalDate(2026, 10, 1)));
        assertEquals("班", DayGridView.mark(new LocalDate(2026, 10, 10)));
        assertEquals(null, DayGridView.mark(new LocalDate(2026, 10, 8)));
    }

    @Test
    public void weekPagesKeepTheWeekdayAndGoBackToToday() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WeekCalendar week = new WeekCalendar(activity);
        week.setOnWeekCalendarChangedListener(reported::add);
        activity.setContentView(week, new ViewGroup.LayoutParams(700, 100));
        shadowOf(Looper.getMainLooper()).idle();
        LocalDate today = LocalDate.now();
        assertEquals(today, last());

        week.setCurrentItem(week.getCurrentItem() + 1, false);
        assertEquals(today.plusWeeks(1), last());
        shadowOf(Looper.getMainLooper()).idle();
        // getDayOfWeek() % 7 counts days since Sunday, turning Sunday's 7 into 0. For a Wednesday
        // (3), the page starts three days before the same weekday next week.
        LocalDate nextSunday = today.plusWeeks(1).minusDays(today.getDayOfWeek() % 7);
        // Column 3 of the single row is the Wednesday of that week.
        tap(page(week, nextSunday), 3, 0);
        assertEquals(nextSunday.plusDays(3), last());

        week.toToday();
        assertEquals(today, last());
        // After toToday the pager must sit at the same index positionOf gives for today.
        assertEquals(WeekCalendar.positionOf(today), week.getCurrentItem());
    }

    /**
     * Throws if nothing has been reported yet.
     */
    private LocalDate last() {
        return reported.get(reported.size() - 1).toLocalDate();
    }

    /**
     * The pager's children are the built pages, the current one and its neighbours; a page is
     * matched by its first grid day, and no match fails the test.
     */
    private static DayGridView page(ViewGroup pager, LocalDate first) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            DayGridView page = (DayGridView) pager.getChildAt(i);
            if (first.equals(page.first)) return page;
        }
        throw new AssertionError("no page from " + first);
    }

    private static void tap(DayGridView page, int col, int row) {
        // Cell centres: the width is split into 7 columns, and the height into 6 rows when it is
        // taller than 150 px (a month page) or 1 row otherwise. On a 700 by 600 page, cell (2,1)
        // is at x 250, y 150.
        float x = page.getWidth() / 7f * (col + 0.5f), y = page.getHeight() / (page.getHeight() > 150 ? 6f : 1f) * (row + 0.5f);
        // Both events carry time 0; a down and an up at the same point read as a tap.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }
}
