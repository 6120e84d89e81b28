/*
 * Exercises the festival screens under FeApp against StandInServer. It covers FestivalActivity's
 * tabbed lists, FestivalDetailActivity's picture actions, and SettingActivity together with the
 * pre-remind and choice screens it opens. Each test sets its own uid, acts through views, and
 * checks either the intents Robolectric records or the server's festival/tab_info answer.
 * Robolectric records started activities without launching them, so follow-up screens are built
 * from the recorded intent. Helpers find a tab's fragment by its type argument, scroll before
 * clicking a list row, and lay out the pre-remind day list by hand so that its view holders exist.
 */
package cn.mc.module.festival.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.festival.FeApp;
import cn.mc.module.festival.R;
import cn.mc.module.event.ui.important.ImportantEventPerRemindActivity;
import cn.mc.module.festival.beans.FestivalListBean;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.adapter.commonadapter.MultiItemTypeAdapter;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.dialog.doubles.BaseDoubleColumnDialog;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

/** The festival screens as the standalone FeApp (its own Dagger component) starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeApp.class)
public class FestivalScreensTest {

    @Before
    public void setUp() {
        // Every test reaches the server, both through the app and through post(), so it is started
        // before each test.
        StandInServer.ensureStarted();
    }

    @Test
    public void listShowsMonthsAndHolidaysAndOpensDetailCalendarAndSettings() {
        SharedPreferencesUtil.setUID("fe-list");
        // The pager holds five tabs. Tab type 0 lists festivals by month, and type 4 lists the
        // statutory holidays.
        FestivalActivity activity = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        RecyclerView list = (RecyclerView) tab(activity, 0).getView();
        // Waits for data and for laid-out children, since text() reads a child view.
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        Calendar now = Calendar.getInstance();
        // The first row is the current month's header, written as year 年 month 月 with a 1-based
        // month.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(list.getChildAt(0), R.id.tv_date));
        // a festival row opens its detail, one with time off opens the calendar, a later month's header nothing
        List<FestivalListBean> rows = ((MultiItemTypeAdapter<FestivalListBean>) list.getAdapter()).getDatas();
        // The scan starts at 1 to skip the first header. It records the next header, the first row
        // whose holidayText contains 放假 (time off), and the first other row.
        int header = -1, plain = -1, off = -1;
        for (int i = 1; i < rows.size(); i++) {
            if (rows.get(i).type == 0) { if (header < 0) header = i; }
            else if (rows.get(i).dataBean.holidayText.contains("放假")) { if (off < 0) off = i; }
            else if (plain < 0) plain = i;
        }
        // If the server's data lacks one of the three kinds, the test stops here instead of
        // clicking a row that does not exist.
        assertTrue(header > 0 && plain > 0 && off > 0);
        // A header row starts no activity.
        click(list, header);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A plain festival row opens FestivalDetailActivity with the row's festival id.
        click(list, plain);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(rows.get(plain).dataBean.id, detail.getIntExtra("id", 0));
        // A time-off row opens the calendar module's CalendarActivity, named here by string. The
        // festival date is passed as the times extra.
        click(list, off);
        Intent calendar = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.mc.module.calendar.ui.CalendarActivity", calendar.getComponent().getClassName());
        assertEquals(rows.get(off).dataBean.date, calendar.getLongExtra("times", 0));

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4, false);
        // Idling the main looper lets the pager create the fifth tab's fragment before tab() looks
        // for it.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView holidays = (RecyclerView) tab(activity, 4).getView();
        await(() -> holidays.getChildCount() > 1);
        // The holiday tab's header reads the current year followed by 年法定节假日.
        assertEquals(now.get(Calendar.YEAR) + "年法定节假日", text(holidays.getChildAt(0), R.id.tv_date));
        assertTrue(text(holidays.getChildAt(1), R.id.tv_holidayText).startsWith("放假"));
        // A holiday row also opens the calendar.
        click(holidays, 1);
        assertEquals("cn.mc.module.calendar.ui.CalendarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // set_img in the title bar opens the settings screen.
        activity.findViewById(R.id.set_img).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheFestivalAndSavesAndSharesThePicture() {
        SharedPreferencesUtil.setUID("fe-detail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalDetailActivity.class)
                .putExtra("id", 11).putExtra("date", 0L).putExtra("containLunar", false);
        FestivalDetailActivity activity = Robolectric.buildActivity(FestivalDetailActivity.class, intent).setup().get();
        // The loading animation is hidden once the detail has been bound.
        await(() -> activity.findViewById(R.id.animation_view).getVisibility() == View.GONE);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_week).startsWith("星期"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_lunar_date).getVisibility());
        // Saving the picture shows the toast 保存成功 (saved), and the back button stays visible.
        activity.findViewById(R.id.iv_download).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        // Share reveals share_layout on the same screen.
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_layout).getVisibility());
    }

    @Test
    public void settingsLoadSaveEachEditAndTheChoiceSavesTheMarkedFestivals() throws Exception {
        SharedPreferencesUtil.setUID("fe-set");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Waits for the loaded defaults for a new uid: six festivals picked in the first group and
        // none in the second, count 3, reminder at 8:00, one day ahead.
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_festival_01).equals("已选6个"));
        View root = activity.getWindow().getDecorView();
        assertEquals("已选0个", text(root, R.id.tv_festival_02));
        assertEquals("3个", text(root, R.id.tv_strategyEnum));
        assertEquals("8:00", text(root, R.id.tv_remind_time));
        assertEquals("1天前", text(root, R.id.tv_remind_pre).trim());
        // the time picker opens at the shown time
        root.findViewById(R.id.tv_remind_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The time picker is a dialog fragment added under the empty tag. Its first wheel sits at
        // 8 to match 8:00.
        BaseDoubleColumnDialog time = (BaseDoubleColumnDialog) activity.getSupportFragmentManager().findFragmentByTag("");
        assertEquals(8, time.wheelView1.getCurrentItem());
        time.dismiss();
        // Dismissing the picker leaves the reminder details shown.
        assertEquals(View.VISIBLE, root.findViewById(R.id.notify_content).getVisibility());

        // Turning sb_default off hides the reminder details and saves enable false.
        root.findViewById(R.id.sb_default).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.notify_content).getVisibility());
        await(() -> !info().getAsJsonObject("setFields").get("enable").getAsBoolean());
        // home count from its picker; the ring and lead times as their screens hand them back
        root.findViewById(R.id.cv_home).performClick();
        // Wheel position 0 is a count of one, shown as 1个 and saved as ONE.
        ViewGroup picker = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setCurrentItem(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        assertEquals("1个", text(root, R.id.tv_strategyEnum));
        await(() -> "ONE".equals(info().getAsJsonObject("setFields").get("strategy").getAsString()));
        // the pre-remind screen opens with the saved lead time ticked; 2天前 added is saved, shown and reopened
        root.findViewById(R.id.remind_pre_layout).performClick();
        // The summary line shows the saved one-day lead. Day row position 1 adds 2天前.
        pickDay(preRemind(activity, "于事件开始前1天进行预提醒"), 1);
        assertEquals("1天前,2天前", text(root, R.id.tv_remind_pre).trim());
        // Leads are saved as unit:amount pairs joined by commas. 1天前,2天前 gives 3:1,3:2, and 1个星期前
        // further down gives 4:1.
        await(() -> "3:1,3:2".equals(info().getAsJsonObject("setFields").get("prealertTimes").getAsString()));
        // A ring choice comes back as an RxVoice event on EventBus, and its second value, custom3,
        // is saved as ring.
        EventBus.getDefault().post(new RxEvent.RxVoice("提示音3", "custom3"));
        await(() -> "custom3".equals(info().getAsJsonObject("setFields").get("ring").getAsString()));
        // A new SettingActivity must read the saved leads back from the server.
        SettingActivity reopened = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> text(reopened.getWindow().getDecorView(), R.id.tv_remind_pre).trim().equals("1天前,2天前"));
        reopened.findViewById(R.id.remind_pre_layout).performClick();
        ImportantEventPerRemindActivity cleared = preRemind(reopened, "于事件开始前1天、2天进行预提醒");
        // after 无预提醒 the screen still offers the day choices: 1个星期前 is saved
        cleared.findViewById(R.id.rl_no).performClick();
        // rl_no picks no pre-remind and right_tv confirms it, which saves an empty prealertTimes.
        cleared.findViewById(R.id.right_tv).performClick();
        await(() -> info().getAsJsonObject("setFields").get("prealertTimes").getAsString().isEmpty());
        reopened.findViewById(R.id.remind_pre_layout).performClick();
        // Position 3 of the day row is one week ahead.
        pickDay(preRemind(reopened, "无预提醒"), 3);
        assertEquals("1个星期前", text(reopened.getWindow().getDecorView(), R.id.tv_remind_pre).trim());
        await(() -> "4:1".equals(info().getAsJsonObject("setFields").get("prealertTimes").getAsString()));

        // rl_choice_02 opens ChoiceActivity for type 2. The recorded intent is used to build that
        // screen here.
        root.findViewById(R.id.rl_choice_02).performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, choice.getIntExtra("type", 0));
        ChoiceActivity choices = Robolectric.buildActivity(ChoiceActivity.class, choice).setup().get();
        RecyclerView rows = choices.findViewById(R.id.rlv_festival);
        // Type 2 has five festivals. With none ticked, rows show no tick and the header action
        // reads 全选 (select all).
        await(() -> rows.getChildCount() == 5);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_right).getVisibility());
        assertEquals("全选", ((TextView) choices.findViewById(R.id.tv_name)).getText().toString());
        // Rows 0 and 2 are ticked, and right_tv saves them and finishes the screen.
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        choices.findViewById(R.id.right_tv).performClick();
        await(choices::isFinishing);
        // the choice posts FestivalModify: the settings screen reloads the count
        await(() -> text(root, R.id.tv_festival_02).equals("已选2个"));
        // The server now marks the first festival as reminded and the second as not.
        JsonObject list = post("festival/type/festival_list", "{\"uid\":\"fe-set\",\"type\":\"2\"}");
        assertTrue(list.getAsJsonArray("data").get(0).getAsJsonObject().get("isRemind").getAsBoolean());
        assertEquals(false, list.getAsJsonArray("data").get(1).getAsJsonObject().get("isRemind").getAsBoolean());
    }

    private static ImportantEventPerRemindActivity preRemind(SettingActivity from, String summary) {
        // Builds the pre-remind screen from the intent SettingActivity started last, checking its
        // summary line before returning it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ImportantEventPerRemindActivity ahead = Robolectric.buildActivity(ImportantEventPerRemindActivity.class, intent).setup().get();
        assertEquals(summary, text(ahead.getWindow().getDecorView(), R.id.tv_per));
        return ahead;
    }

    /** Ticks the day row's choice at position and presses 确定. */
    private static void pickDay(ImportantEventPerRemindActivity ahead, int position) {
        // Measuring and laying out at a fixed size creates view holders that can be clicked.
        RecyclerView days = ahead.findViewById(R.id.rv_per_day);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 800);
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        ahead.findViewById(R.id.right_tv).performClick();
    }

    private static JsonObject info() {
        // await's BooleanSupplier cannot throw checked exceptions, so post()'s exception is
        // rethrown unchecked.
        try {
            return post("festival/tab_info", "{\"uid\":\"fe-set\"}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Matches the pager fragment by its type argument, and fails if that tab's fragment has not
     * been created yet.
     */
    private static Fragment tab(FestivalActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof FestivalFragment && f.getArguments().getInt("type") == type) return f;
        throw new AssertionError("no tab " + type);
    }

    private static void click(RecyclerView list, int position) {
        // Scrolling and then waiting for the holder lets rows outside the visible part of the list
        // be clicked.
        list.scrollToPosition(position);
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
