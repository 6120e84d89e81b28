package cn.mc.module.festival.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.festival.FeApp;
import cn.mc.module.festival.R;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.utils.SharedPreferencesUtil;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** The festival screens as the standalone FeApp (its own Dagger component) starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FeApp.class)
public class FestivalScreensTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
    }

    @Test
    public void listShowsMonthsAndHolidaysAndOpensDetailCalendarAndSettings() {
        SharedPreferencesUtil.setUID("fe-list");
        FestivalActivity activity = Robolectric.buildActivity(FestivalActivity.class).setup().get();
        assertEquals(5, ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter().getCount());
        RecyclerView list = (RecyclerView) ((FestivalFragment) activity.getSupportFragmentManager().getFragments().get(0)).getView();
        await(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(list.getChildAt(0), R.id.tv_date));
        // a festival row opens its detail, one with time off opens the calendar, a later month's header nothing
        int header = -1, plain = -1, off = -1;
        for (int i = 1; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_name) == null) { if (header < 0) header = i; }
            else if (text(row, R.id.tv_holidayText).contains("放假")) { if (off < 0) off = i; }
            else if (plain < 0) plain = i;
        }
        assertTrue(header > 0 && plain > 0);
        list.getChildAt(header).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        list.getChildAt(plain).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(FestivalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getIntExtra("id", 0) > 0);
        if (off > 0) {
            list.getChildAt(off).performClick();
            assertEquals("cn.mc.module.calendar.ui.CalendarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(4, false);
        RecyclerView holidays = (RecyclerView) ((FestivalFragment) activity.getSupportFragmentManager().getFragments().get(4)).getView();
        await(() -> holidays.getChildCount() > 1);
        assertEquals(now.get(Calendar.YEAR) + "年法定节假日", text(holidays.getChildAt(0), R.id.tv_date));
        assertTrue(text(holidays.getChildAt(1), R.id.tv_holidayText).startsWith("放假"));
        holidays.getChildAt(1).performClick();
        assertEquals("cn.mc.module.calendar.ui.CalendarActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.set_img).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void detailShowsTheFestivalAndSavesAndSharesThePicture() {
        SharedPreferencesUtil.setUID("fe-detail");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FestivalDetailActivity.class)
                .putExtra("id", 11).putExtra("date", 0L).putExtra("containLunar", false);
        FestivalDetailActivity activity = Robolectric.buildActivity(FestivalDetailActivity.class, intent).setup().get();
        await(() -> activity.findViewById(R.id.animation_view).getVisibility() == View.GONE);
        assertTrue(text(activity.getWindow().getDecorView(), R.id.tv_week).startsWith("星期"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_lunar_date).getVisibility());
        activity.findViewById(R.id.iv_download).performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        activity.findViewById(R.id.iv_share).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.share_layout).getVisibility());
    }

    @Test
    public void settingsLoadSaveEachEditAndTheChoiceSavesTheMarkedFestivals() throws Exception {
        SharedPreferencesUtil.setUID("fe-set");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_festival_01).equals("已选6个"));
        View root = activity.getWindow().getDecorView();
        assertEquals("已选0个", text(root, R.id.tv_festival_02));
        assertEquals("3个", text(root, R.id.tv_strategyEnum));
        assertEquals("08:00", text(root, R.id.tv_remind_time));
        assertEquals("提前1天", text(root, R.id.tv_remind_pre));
        assertEquals(View.VISIBLE, root.findViewById(R.id.notify_content).getVisibility());

        root.findViewById(R.id.sb_default).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.notify_content).getVisibility());
        await(() -> !info().getAsJsonObject("setFields").get("enable").getAsBoolean());

        root.findViewById(R.id.rl_choice_02).performClick();
        Intent choice = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, choice.getIntExtra("type", 0));
        ChoiceActivity picker = Robolectric.buildActivity(ChoiceActivity.class, choice).setup().get();
        RecyclerView rows = picker.findViewById(R.id.rlv_festival);
        await(() -> rows.getChildCount() == 5);
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.iv_right).getVisibility());
        rows.getChildAt(0).performClick();
        rows.getChildAt(2).performClick();
        picker.findViewById(R.id.right_tv).performClick();
        await(picker::isFinishing);
        // the choice posts FestivalModify: the settings screen reloads the count
        await(() -> text(root, R.id.tv_festival_02).equals("已选2个"));
        JsonObject list = post("festival/type/festival_list", "{\"uid\":\"fe-set\",\"type\":\"2\"}");
        assertTrue(list.getAsJsonArray("data").get(0).getAsJsonObject().get("isRemind").getAsBoolean());
        assertEquals(false, list.getAsJsonArray("data").get(1).getAsJsonObject().get("isRemind").getAsBoolean());
    }

    private static JsonObject info() {
        try {
            return post("festival/tab_info", "{\"uid\":\"fe-set\"}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
