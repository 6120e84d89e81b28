/*
 * Builds the calendar screen for 1 October 2026 under an Application that wires the screen's
 * dependencies by hand, then checks several things in turn: the day header, the almanac fields and
 * the holiday lists, the jump back to today, moving the title's date picker on one day, and
 * opening the day detail. App hands out an injector that gives each injected activity a
 * CalendarApi over an OkHttp client, a ViewModel factory that only knows CalendarModel, and an
 * empty fragment injector. The text helper here is also imported by CalendarDetailActivityTest.
 */
package cn.mc.module.calendar.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ViewModel;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.calendar.R;
import cn.mc.module.calendar.data.api.CalendarApi;
import cn.mc.module.calendar.di.module.CalApiModule;
import cn.mc.module.calendar.di.module.CalApiModule_ProvideHttpApiFactory;
import cn.mc.module.calendar.model.CalendarModel;
import cn.mc.module.calendar.model.CalendarModel_Factory;
import cn.mc.module.calendar.repository.CalendarRepository_Factory;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.base.BaseAacActivity;
import com.elrolia.basic.base.BaseAacActivity_MembersInjector;
import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseApiModule_ProvideOkHttpFactory;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;
import com.elrolia.basic.utils.calendar.CalendarUtils;
import com.elrolia.basic.viewmodel.McViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.HasActivityInjector;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = CalendarActivityTest.App.class)
public class CalendarActivityTest {

    /** Until McApp runs here: the calendar's part of the app graph, wired as its component does. */
    public static class App extends Application implements HasActivityInjector {
        @Override
        public void onCreate() {
            super.onCreate();
            // Both helpers are set up here because Robolectric runs onCreate before the test
            // builds any activity, so they are ready by the time a screen reads them.
            SharedPreferencesUtil.init(this);
            Utils.init(this);
        }

        /**
         * The raw cast is needed because CalendarModel_Factory provides CalendarModel, while the
         * map's values must be Provider<ViewModel>.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        @Override
        public AndroidInjector<Activity> activityInjector() {
            // The lambda runs once per activity it injects, so each activity gets its own api and
            // factory. An activity that is not a BaseAacActivity fails on the casts below with
            // ClassCastException.
            return activity -> {
                CalendarApi api = CalApiModule_ProvideHttpApiFactory.proxyProvideHttpApi(new CalApiModule(),
                        BaseApiModule_ProvideOkHttpFactory.proxyProvideOkHttp(new BaseApiModule(), this));
                // A singleton map means CalendarModel is the only ViewModel class the factory can
                // look up.
                Map<Class<? extends ViewModel>, Provider<ViewModel>> map = Collections.singletonMap(CalendarModel.class,
                        (Provider) CalendarModel_Factory.create(CalendarRepository_Factory.create(() -> api)));
                BaseAacActivity_MembersInjector.injectViewModelFactory((BaseAacActivity) activity, new McViewModelFactory(map));
                // The empty map gives the activity a fragment injector that has no entries.
                BaseAacActivity_MembersInjector.injectSupportFragmentInjector((BaseAacActivity) activity,
                        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
            };
        }
    }

    @Test
    public void monthShowsTheDayAlmanacAndHolidaysThenTodayAndTheDayDetail() throws Exception {
        // The server is started before the activity is built, and the screen's almanac request
        // follows setup.
        StandInServer.ensureStarted();
        almanac(RuntimeEnvironment.getApplication());
        // The "times" extra carries epoch milliseconds, here 09:00 on 1 October 2026 in the
        // default time zone.
        Intent intent = new Intent().putExtra("times", new DateTime(2026, 10, 1, 9, 0).getMillis());
        CalendarActivity activity = Robolectric.buildActivity(CalendarActivity.class, intent).setup().get();
        // The header and lunar date fill in after setup, so the test waits for both before
        // asserting on them.
        await(() -> "2026年10月1日".equals(text(activity, R.id.tv_title)) && text(activity, R.id.tv_lunar_date).contains("八月"));
        // CalendarUtils keeps the holiday and workday lists as static state. They hold dates as
        // yyyy-MM-dd strings, with 1 October a holiday and 10 October a workday.
        assertTrue(CalendarUtils.holidayList.contains("2026-10-01") && CalendarUtils.workdayList.contains("2026-10-10"));
        assertEquals("1", text(activity, R.id.tv_day));
        // The actual text is passed as the message, so a failure shows what the lunar date read.
        assertTrue(text(activity, R.id.tv_lunar_date), text(activity, R.id.tv_lunar_date).contains("农历八月廿一"));
        assertTrue(text(activity, R.id.tv_ganzhi), text(activity, R.id.tv_ganzhi).contains("马年"));
        assertTrue(text(activity, R.id.xingzuo).contains("天秤"));
        assertTrue(text(activity, R.id.tv_taboo1).length() > 0);
        // The "today" button shows because the opened date differs from the current date.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_today).getVisibility());

        // After the tap, the title should show the current date and the time_today block should
        // become visible.
        activity.findViewById(R.id.tv_today).performClick();
        LocalDate today = LocalDate.now();
        await(() -> activity.findViewById(R.id.time_today).getVisibility() == View.VISIBLE);
        // The title has no zero padding. For 5 March 2026 it reads "2026年3月5日".
        assertEquals(today.getYear() + "年" + today.getMonthOfYear() + "月" + today.getDayOfMonth() + "日", text(activity, R.id.tv_title));
        assertTrue(text(activity, R.id.current_time).startsWith("现在"));

        // the date picker on the title: one day on, confirmed
        activity.findViewById(R.id.tv_title).performClick();
        // Idling the main looper lets the picker's fragment transaction commit before it is looked
        // up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is registered under the tag "singnalevent", and the lookup must use that
        // exact spelling.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("singnalevent");
        View day = picker.getDialog().findViewById(com.elrolia.basic.R.id.day);
        // One fifth of the day wheel's height is taken as one row. With a 250 px wheel, item is
        // 50, and the drag below goes from y=500 up to y=450.
        float item = day.getHeight() / 5f;
        // A DOWN at time 0 and an UP at 50 ms, moved by one row, makes a short upward drag that
        // the following assertion expects to advance the day by one.
        day.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 500, 0));
        day.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 10, 500 - item, 0));
        // The looper is idled again so the wheel settles on its new item before confirming.
        shadowOf(Looper.getMainLooper()).idle();
        picker.getDialog().findViewById(com.elrolia.basic.R.id.tv_sure).performClick();
        LocalDate next = today.plusDays(1);
        assertEquals(next.getYear() + "年" + next.getMonthOfYear() + "月" + next.getDayOfMonth() + "日", text(activity, R.id.tv_title));
        // Returning to today makes the detail opened next carry today's date instead of
        // tomorrow's.
        activity.findViewById(R.id.tv_today).performClick();

        activity.findViewById(R.id.calendar_detail_layout).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CalendarDetailActivity.class.getName(), started.getComponent().getClassName());
        // The date travels as a serializable DateTime under "calendarCurrent". Only its LocalDate
        // is compared, so the time of day does not matter.
        assertEquals(today, ((DateTime) started.getSerializableExtra("calendarCurrent")).toLocalDate());
    }

    /**
     * The id must belong to a TextView, otherwise the cast throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
