/*
 * Drives the important-event editor and its sub-screens under Robolectric against the local
 * server, and checks both the text shown and the rule values the screens emit. Sub-screens report
 * their results on the default EventBus as RxEvent types, which the @Subscribe methods store in
 * fields. The test registers only around the confirming clicks, always unregistering in finally,
 * so a failure never leaves this instance subscribed into another test. Saved events are read back
 * from the device's box by their introduce text, with await polling until the asynchronous save
 * arrives.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static cn.mc.module.event.EventTestSupport.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import cn.mc.module.event.adapter.PerRemindAdapter;
import cn.mc.module.event.ui.IconListActivity;
import cn.mc.module.event.ui.important.ImportantEventCustomActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.important.ImportantEventPerRemindActivity;
import cn.mc.module.event.utils.CustomDateUtil;
import cn.mc.module.event.ui.important.RepeatMethodActivity;
import cn.mc.module.event.bean.request.SaveEventRequest;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.dialog.single.BaseSingleColumnDialog;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * EventTestApp is the application, so every BaseAacActivity here receives the shared view model
 * factory.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class ImportantEventTest {

    @Test
    public void savesAWeeklyEventFromTheEditor() {
        // The editor is opened with strCreate "2" and no saveEventRequest, unlike the later test,
        // which passes "1" together with a request.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImportantEventEditActivity.class).putExtra("strCreate", "2");
        ImportantEventEditActivity edit = Robolectric.buildActivity(ImportantEventEditActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.search_et)).setText("周会");

        // 2030-01-07 is a Monday, which is why the saved weekly rule below carries times "2", the
        // code WeekMonthFormat gives for 星期一.
        SaveEventRequest request = new SaveEventRequest().setBeginTime("2030-01-07 09:30:00").setRepetitiveModeType(0);
        // The repeat screen is built on its own, yet the edit screen's tv_repeat changes once it
        // confirms, so the result reaches the editor without the test passing anything across.
        RepeatMethodActivity repeat = Robolectric.buildActivity(RepeatMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepeatMethodActivity.class).putExtra("OBJ", request)).setup().get();
        repeat.findViewById(R.id.method1_3).performClick();
        repeat.findViewById(R.id.right_tv).performClick();
        assertTrue(((TextView) edit.findViewById(R.id.tv_repeat)).getText().toString().startsWith("每个星期"));

        edit.findViewById(R.id.right_tv).performClick();
        // The save is asynchronous, so the test polls until the event shows up in the box before
        // reading it.
        await(() -> event("周会") != null);
        JsonObject saved = event("周会");
        // Weekly on the begin day: mode 2, frequency 4 (the week frequency that calcRepeat renders
        // as 每星期), and times "2" for Monday.
        assertEquals(2, saved.get("repetitiveModeType").getAsInt());
        assertEquals("2", saved.get("times").getAsString());
        assertEquals(4, saved.get("frequency").getAsInt());
        assertNotNull(saved.get("beginTime"));
        // event returns null when no stored event has that introduce text.
        assertNull(event("不存在"));
    }

    /**
     * These hold the latest posted event of each type; they are read only after the bus is
     * unregistered.
     */
    private RxEvent.EventCustom custom;
    private RxEvent.PerRemind perRemind;
    private RxEvent.RepeatEvent repeatEvent;

    /**
     * EventBus requires public one-argument subscriber methods on the registered object.
     */
    @Subscribe
    public void onCustom(RxEvent.EventCustom event) {
        custom = event;
    }

    @Subscribe
    public void onPerRemind(RxEvent.PerRemind event) {
        perRemind = event;
    }

    @Subscribe
    public void onRepeat(RxEvent.RepeatEvent event) {
        repeatEvent = event;
    }

    @Test
    public void customRepeatAndPreReminderScreensReturnTheirRules() {
        // An empty selectCuston opens the screen with no earlier rule.
        ImportantEventCustomActivity screen = Robolectric.buildActivity(ImportantEventCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportantEventCustomActivity.class).putExtra("selectCuston", "")).setup().get();
        RecyclerView weeks = screen.findViewById(R.id.rv_week);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // these two calls findViewHolderForAdapterPosition would return null.
        weeks.measure(0, 0);
        weeks.layout(0, 0, 1080, 800);
        weeks.findViewHolderForAdapterPosition(2).itemView.performClick();
        // One tap on position 2 (星期三 in getWeekArray's Monday-first order) yields Monday and
        // Wednesday, so Monday is already selected before the tap.
        assertEquals("事件将于每星期一、三重复", ((TextView) screen.findViewById(R.id.tv_event_choice)).getText().toString());

        // "1:5" is the code TimeFormat gives for "5分钟前"; the remind time lies 30 days ahead (30 ×
        // 86,400,000 ms), far enough for day-based choices.
        Intent ahead = new Intent(RuntimeEnvironment.getApplication(), ImportantEventPerRemindActivity.class)
                .putExtra("selectPerRemind", "1:5").putExtra("remindTime", String.valueOf(System.currentTimeMillis() + 30 * 86400_000L))
                .putExtra("strPerType", "3");
        ImportantEventPerRemindActivity before = Robolectric.buildActivity(ImportantEventPerRemindActivity.class, ahead).setup().get();
        // The screen shows the 5-minute choice it was given.
        assertEquals("于事件开始前5分钟进行预提醒", ((TextView) before.findViewById(R.id.tv_per)).getText().toString());
        RecyclerView days = before.findViewById(R.id.rv_per_day);
        days.measure(0, 0);
        days.layout(0, 0, 1080, 800);
        // The first day item adds "3:1", one day before, following the "3:" day code seen in
        // getPerRemindArray.
        days.findViewHolderForAdapterPosition(0).itemView.performClick();

        EventBus.getDefault().register(this);
        try {
            screen.findViewById(R.id.right_tv).performClick();
            before.findViewById(R.id.right_tv).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // "2,4" is Monday and Wednesday in WeekMonthFormat's codes, under week frequency 4.
        assertEquals("2,4", custom.times);
        assertEquals(4, custom.frequency);
        assertEquals("每星期一、三", CustomDateUtil.calcRepeat(custom.frequency, custom.per, custom.times, custom.lunar));
        // The earlier 5-minute choice is kept and the tapped day is appended after it.
        assertEquals("1:5,3:1", perRemind.strPerResult);
    }

    @Test
    public void customIntervalIsPostedWithoutATapAfterIt() {
        ImportantEventCustomActivity screen = Robolectric.buildActivity(ImportantEventCustomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImportantEventCustomActivity.class).putExtra("selectCuston", "")).setup().get();
        // ei_every opens a single-column picker dialog fragment; fragment transactions commit on
        // the main looper, so it must idle before findFragmentByTag can see the dialog.
        screen.findViewById(R.id.ei_every).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((BaseSingleColumnDialog) screen.getSupportFragmentManager().findFragmentByTag("")).rightListener.right("3");
        // The confirm click comes straight after the pick, with no tap in between, and must still
        // post per 3.
        clickListening(screen.findViewById(R.id.right_tv));
        assertEquals(3, custom.per);
    }

    @Test
    public void oneTimeChosenAfterDailyPostsNoRule() {
        SaveEventRequest request = new SaveEventRequest().setBeginTime("2030-01-07 09:30:00").setRepetitiveModeType(0);
        RepeatMethodActivity repeat = Robolectric.buildActivity(RepeatMethodActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RepeatMethodActivity.class).putExtra("OBJ", request)).setup().get();
        // Daily is chosen first and then one-time, so the result shows whether the daily choice
        // leaves anything behind.
        repeat.findViewById(R.id.method1_2).performClick();
        repeat.findViewById(R.id.method1_1).performClick();
        clickListening(repeat.findViewById(R.id.right_tv));
        // Both mode and frequency come back as 0, so no rule from the daily choice survives.
        assertEquals(0, repeatEvent.repetitiveModeType);
        assertEquals(0, repeatEvent.frequency);
    }

    /**
     * Keeps the bus registered only for this one click, so the subscriber fields receive just what
     * that click posts.
     */
    private void clickListening(View button) {
        EventBus.getDefault().register(this);
        try {
            button.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    private RxEvent.EventIcon icon;

    @Subscribe
    public void onIcon(RxEvent.EventIcon event) {
        icon = event;
    }

    @Test
    public void iconScreenKeepsTheCurrentIconOrReturnsThePickedOne() {
        // The screen is opened with eventicon_01_01 as the current icon.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IconListActivity.class)
                .putExtra("event_key_select_phone", 0).putExtra("type", 0).putExtra("event_key_select_icon", "eventicon_01_01");
        EventBus.getDefault().register(this);
        try {
            IconListActivity kept = Robolectric.buildActivity(IconListActivity.class, intent).setup().get();
            // Confirming without a pick returns the current icon's drawable id as a string.
            kept.findViewById(R.id.right_tv).performClick();
            assertEquals(String.valueOf(R.drawable.eventicon_01_01), icon.resource);

            IconListActivity picked = Robolectric.buildActivity(IconListActivity.class, intent).setup().get();
            // The grid sits in the first child of icon_list_layout; getView(2, null, grid) builds
            // the third cell outside layout, and clicking its iv_icon picks it.
            GridView grid = ((android.view.ViewGroup) picked.findViewById(R.id.icon_list_layout)).getChildAt(0).findViewById(R.id.gv_icon);
            grid.getAdapter().getView(2, null, grid).findViewById(R.id.iv_icon).performClick();
            picked.findViewById(R.id.right_tv).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Position 2 maps to the name ending _03, and resource carries the matching drawable id.
        assertEquals("eventicon_01_03", icon.resourceName);
        assertEquals(String.valueOf(R.drawable.eventicon_01_03), icon.resource);
    }

    @Test
    public void aRemindAheadHourIsPickedAndSavedForAnEventHoursAway() throws InterruptedException {
        // The begin time is epoch milliseconds as a string, 5 hours ahead (5 × 3,600,000 ms), with
        // no pre-reminders saved yet.
        SaveEventRequest request = new SaveEventRequest().setIntroduce("复诊").setBeginTime(String.valueOf(System.currentTimeMillis() + 5 * 3600_000L)).setBeginning("");
        ImportantEventEditActivity edit = Robolectric.buildActivity(ImportantEventEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImportantEventEditActivity.class).putExtra("strCreate", "1").putExtra("saveEventRequest", request)).setup().get();
        edit.findViewById(R.id.rl_before_remind_content).performClick();
        // The pre-remind screen is built from the intent the editor actually started, so it sees
        // whatever extras the editor passes.
        ImportantEventPerRemindActivity before = Robolectric.buildActivity(ImportantEventPerRemindActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView hours = before.findViewById(R.id.rv_per_hour);
        hours.measure(0, 0);
        hours.layout(0, 0, 1080, 800);
        // The first hour item gives "前1小时" in the editor and is saved as "2:1", the hour code that
        // getPerRemindArray also produces for "1小时".
        hours.findViewHolderForAdapterPosition(0).itemView.performClick();
        before.findViewById(R.id.right_tv).performClick();
        assertEquals("前1小时", ((TextView) edit.findViewById(R.id.tv_before_time)).getText().toString());
        edit.findViewById(R.id.right_tv).performClick();
        await(() -> event("复诊") != null);
        assertEquals("2:1", event("复诊").get("beginning").getAsString());

        // an event 60 days away with a saved week and month: the screen shows the day row with both ticked, and 确定 keeps them
        request = new SaveEventRequest().setIntroduce("年检").setBeginTime(String.valueOf(System.currentTimeMillis() + 60 * 86400_000L)).setBeginning("4:1,5:1");
        ImportantEventEditActivity weeks = Robolectric.buildActivity(ImportantEventEditActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ImportantEventEditActivity.class).putExtra("strCreate", "1").putExtra("saveEventRequest", request)).setup().get();
        assertEquals("前1个月、1个星期", ((TextView) weeks.findViewById(R.id.tv_before_time)).getText().toString());
        weeks.findViewById(R.id.rl_before_remind_content).performClick();
        ImportantEventPerRemindActivity kept = Robolectric.buildActivity(ImportantEventPerRemindActivity.class, shadowOf(weeks).getNextStartedActivity()).setup().get();
        assertEquals("于事件开始前1个星期、1个月进行预提醒", ((TextView) kept.findViewById(R.id.tv_per)).getText().toString());
        RecyclerView days = kept.findViewById(R.id.rv_per_day);
        assertEquals(View.VISIBLE, days.getVisibility());
        PerRemindAdapter ticks = (PerRemindAdapter) days.getAdapter();
        // Items 3 and 5 of the day adapter are ticked, and nothing else is selected.
        assertTrue(ticks.getItem(3).isSelected() && ticks.getItem(5).isSelected() && ticks.getSelectList().size() == 2);
        kept.findViewById(R.id.right_tv).performClick();
        Thread.sleep(1000); // the editors' save takes one click a second (OnMultiClickListener)
        weeks.findViewById(R.id.right_tv).performClick();
        await(() -> event("年检") != null);
        // Confirming without a change saves the same code string that came in.
        assertEquals("4:1,5:1", event("年检").get("beginning").getAsString());
    }
}
