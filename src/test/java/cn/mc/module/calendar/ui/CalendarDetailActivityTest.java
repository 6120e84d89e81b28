/*
 * Opens the day detail screen for 1 October 2026 under CalendarActivityTest.App. On the current
 * pager page it checks the almanac fields and the first double-hour entry. It then moves one page
 * forward and checks that the title follows, and finally opens the share dialog.
 */
package cn.mc.module.calendar.ui;

import static cn.mc.module.calendar.ui.CalendarActivityTest.text;
import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.calendar.R;

import com.elrolia.basic.custome.DelayedViewPager;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalendarActivityTest.App.class)
public class CalendarDetailActivityTest {

    @Test
    public void dayPagesShowTheAlmanacAndShareThePage() throws Exception {
        almanac(RuntimeEnvironment.getApplication());
        // The date is passed as a serializable DateTime, the same extra the calendar screens put
        // on their intents.
        Intent intent = new Intent().putExtra("calendarCurrent", new DateTime(2026, 10, 1, 0, 0));
        CalendarDetailActivity activity = Robolectric.buildActivity(CalendarDetailActivity.class, intent).setup().get();
        DelayedViewPager pager = activity.findViewById(R.id.view_pager_custom);
        // The activity keeps its page views in mCalendarViews, indexed by pager position, so the
        // page shown is looked up by the pager's current item.
        View page = activity.mCalendarViews.get(pager.getCurrentItem());
        // Waiting for tv_day to be non-empty tells the test the page has been bound with data.
        await(() -> ((TextView) page.findViewById(R.id.tv_day)).getText().length() > 0);
        assertEquals("1", ((TextView) page.findViewById(R.id.tv_day)).getText().toString());
        assertEquals("八月廿一", ((TextView) page.findViewById(R.id.lunar_date)).getText().toString());
        assertTrue(((TextView) page.findViewById(R.id.tv_gz_week)).getText().toString().contains("马年"));
        assertTrue(((TextView) page.findViewById(R.id.tv_taboo1)).getText().length() > 0);
        assertTrue(((TextView) page.findViewById(R.id.tv_wx)).getText().toString().startsWith("五行"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_today).getVisibility());
        // The shichen container's first child is the first double-hour, and its text is split
        // across lines by a newline.
        String hour = ((TextView) ((ViewGroup) page.findViewById(R.id.shichen)).getChildAt(0)).getText().toString();
        assertTrue(hour, hour.startsWith("子\n时"));

        // Without smooth scrolling arguments the page change still updates the title, which should
        // now show 2 October.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertEquals("2026年10月2日", text(activity, R.id.tv_title));

        activity.findViewById(R.id.iv_share).performClick();
        // The share tap shows a dialog, and the back text is expected to be hidden at that point.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_back).getVisibility());
    }
}
