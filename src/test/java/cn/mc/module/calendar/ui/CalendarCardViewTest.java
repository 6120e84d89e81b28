/*
 * Puts a CalendarCardView inside a host activity under HomeApp and fills it with no data, then
 * checks that it shows today. It then moves the week strip forward one page and checks the card
 * now describes the day seven days later. Finally it taps through to the day detail, back to
 * today, and on to the full calendar screen.
 */
package cn.mc.module.calendar.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.custome.WeekCalendar;
import cn.mc.module.home.HomeApp;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.dialog.AccountDialogsTest;

import com.elrolia.basic.utils.calendar.CalendarUtils;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HomeApp.class)
public class CalendarCardViewTest {

    @Test
    public void weekStripShowsTheDayAndOpensTheCalendarScreens() throws Exception {
        StandInServer.ensureStarted();
        almanac(RuntimeEnvironment.getApplication());
        // hosted in a BaseActivity, as the home feed hosts it: requests read the current one
        AccountDialogsTest.Host activity = Robolectric.buildActivity(AccountDialogsTest.Host.class).setup().get();
        // The card is built with the host as its context and made the content view, so the card's
        // lookups and clicks work inside a live activity.
        CalendarCardView card = new CalendarCardView(activity);
        activity.setContentView(card);
        // Passing null leaves the card to fill itself for the current date.
        card.updateView(null);
        // The holiday list being filled is taken as the sign that almanac data has arrived.
        await(() -> CalendarUtils.holidayList.contains("2026-10-01"));
        LocalDate today = LocalDate.now();
        assertEquals(String.valueOf(today.getDayOfMonth()), text(card, R.id.tv_day));
        assertTrue(text(card, R.id.tv_lunar_date).contains(" 农历"));
        assertTrue(text(card, R.id.tv_taboo1).length() > 0);
        // The "today" button stays hidden while the selected day is today.
        assertEquals(View.GONE, card.findViewById(R.id.tv_today).getVisibility());

        WeekCalendar strip = card.findViewById(R.id.weekCalendar);
        // Passing false for smooth scroll switches the page at once. One page on is one week on,
        // which is why the content is expected to end in " 7天后" (seven days later).
        strip.setCurrentItem(strip.getCurrentItem() + 1, false);
        await(() -> text(card, R.id.tv_content).endsWith(" 7天后"));
        // For example, if today is the 28th of a 30-day month, tv_day should read "5".
        assertEquals(String.valueOf(today.plusWeeks(1).getDayOfMonth()), text(card, R.id.tv_day));
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_today).getVisibility());

        card.findViewById(R.id.bottom_layout).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen receives the selected day, one week after today, as a DateTime under
        // "calendarCurrent".
        assertEquals(today.plusWeeks(1), ((DateTime) started.getSerializableExtra("calendarCurrent")).toLocalDate());

        card.findViewById(R.id.tv_today).performClick();
        // Tapping "today" returns the card to the current date, which hides the button again.
        assertEquals(View.GONE, card.findViewById(R.id.tv_today).getVisibility());
        card.findViewById(R.id.ll_to_calendar).performClick();
        assertEquals(CalendarActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reads the text of a TextView found under the given root. Any other view type throws
     * ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
