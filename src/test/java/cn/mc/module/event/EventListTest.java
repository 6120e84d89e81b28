/*
 * Saves events through the server's event/save endpoint and reads them back with
 * EventTestSupport.event, then checks the event screens against that data. The screens covered are
 * the important-event list and its detail, with the reminder switch and delete, the ended-events
 * list and its clear action, and the events tab with its red dot, menu and close button. The last
 * test fills the two home cards with beans parsed by Gson and checks their rows and clicks.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static cn.mc.module.event.EventTestSupport.event;
import static cn.mc.module.event.EventTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import cn.mc.module.event.bean.EventCardBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.card.BirthdayCard;
import cn.mc.module.event.ui.card.ImportantCard;
import cn.mc.module.event.ui.EventListFragment;
import cn.mc.module.event.ui.EventMainActivity;
import cn.mc.module.event.ui.important.ImportantEventEditActivity;
import cn.mc.module.event.ui.OverEventListActivity;
import cn.mc.module.event.ui.important.ImportantEventDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class EventListTest {

    @Test
    public void listsOpensSwitchesAndDeletesAnImportantEvent() throws Exception {
        // The event is set in 2030, so it counts as upcoming. Repeat type 1 with appPush and phone
        // both 1 is what the detail screen below renders as "每天" and as its reminder list.
        post("event/save", "{\"introduce\":\"交水费\",\"beginTime\":\"2030-03-01 08:00:00\",\"repetitiveModeType\":1,\"count\":1,\"appPush\":1,\"phone\":1}");
        // The id is read from the server's copy so the detail intent can be checked against it.
        int id = event("交水费").get("id").getAsInt();
        EventMainActivity main = Robolectric.buildActivity(EventMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMainActivity.class).putExtra("position", 0)).setup().get();
        assertEquals("重要事件", ((TextView) main.findViewById(R.id.title_tv)).getText().toString());
        ListView list = main.findViewById(R.id.rv_fragment_remind_event);
        // The list is empty at first. The test waits for the adapter to exist and report more than
        // one row.
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        View row = null;
        // getView with a null convertView inflates a fresh row for each position. The last
        // position is left out of the search.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            View v = list.getAdapter().getView(i, null, list);
            if ("交水费".equals(((TextView) v.findViewById(R.id.tv_title)).getText().toString())) row = v;
        }
        // 1 March 2030 is a Friday, so the row shows "星期五", with the hour zero-padded to 08:00.
        assertEquals("2030年3月1日 08:00 星期五", ((TextView) row.findViewById(R.id.tv_data)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ImportantEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id, detail.getIntExtra("eventId", 0));

        ImportantEventDetailActivity screen = Robolectric.buildActivity(ImportantEventDetailActivity.class, detail).setup().get();
        await(() -> "交水费".equals(((TextView) screen.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("每天", ((TextView) screen.findViewById(R.id.tv_repeat)).getText().toString());
        assertEquals("打电话、米橙提醒", ((TextView) screen.findViewById(R.id.tv_more)).getText().toString());
        Switch on = ((EventItem) screen.findViewById(R.id.ei_remind)).getSwitchBtn();
        // The reminder switch starts on for an upcoming event with reminders set.
        assertTrue(on.isChecked());
        on.setPressed(true);
        // Turning the switch off is expected to set the server's status to 1. The list row's own
        // switch should then read unchecked as well.
        on.performClick();
        await(() -> event("交水费").get("status").getAsInt() == 1);
        // Rows are re-inflated on each poll so they show the adapter's latest data, not a stale
        // view.
        await(() -> {
            for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
                View v = list.getAdapter().getView(i, null, list);
                if ("交水费".equals(((TextView) v.findViewById(R.id.tv_title)).getText().toString())) return !((EventItem) v.findViewById(R.id.ei_time)).isSwitchChecked();
            }
            return false;
        });

        screen.findViewById(R.id.ll_delete).performClick();
        // Deletion only happens after the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.btn_sure).performClick();
        await(screen::isFinishing);
        assertNull(event("交水费"));
    }

    @Test
    public void clearsTheEndedEvents() throws Exception {
        // A start time in 2020 with no repeat is saved as ended, which is status 2.
        post("event/save", "{\"introduce\":\"旧会议\",\"beginTime\":\"2020-05-01 10:00:00\",\"repetitiveModeType\":0}");
        assertEquals(2, event("旧会议").get("status").getAsInt());
        OverEventListActivity over = Robolectric.buildActivity(OverEventListActivity.class).setup().get();
        ListView list = over.findViewById(R.id.rv_fragment_remind_event);
        await(() -> list.getAdapter().getCount() > 0);
        over.findViewById(R.id.right_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.btn_sure).performClick();
        // Once the ended events are cleared, the empty-state container becomes visible.
        await(() -> over.findViewById(R.id.container_no_message).getVisibility() == View.VISIBLE);
        assertNull(event("旧会议"));
    }

    @Test
    public void eventsTabShowsTheRedDotAndOpensEditorsAndTheLog() throws Exception {
        // A daily event from 2020 is saved. Then the box's scanned time is set 30 hours back (30 ×
        // 3,600,000 = 108,000,000 ms). With that, the tab is expected to show the new-message dot.
        post("event/save", "{\"introduce\":\"喝水\",\"beginTime\":\"2020-01-01 10:00:00\",\"repetitiveModeType\":1}");
        EventTestSupport.box().scanned = System.currentTimeMillis() - 30 * 3600_000L;
        // Without a "position" extra the host shows the events tab, with its own toolbar hidden.
        EventMainActivity host = Robolectric.buildActivity(EventMainActivity.class).setup().get();
        EventListFragment tab = (EventListFragment) host.getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        assertEquals(View.GONE, host.findViewById(R.id.tool_bar).getVisibility());
        await(() -> tab.getView().findViewById(R.id.new_message_tag).getVisibility() == View.VISIBLE);
        // The tab's pager holds three pages.
        assertEquals(3, tab.viewPager.getAdapter().getCount());

        tab.getView().findViewById(R.id.iv_right_message).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_event1).performClick();
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(ImportantEventEditActivity.class.getName(), editor.getComponent().getClassName());
        // The first popup entry opens the important-event editor with "strCreate" set to "2".
        assertEquals("2", editor.getStringExtra("strCreate"));

        // hosted by EventMainActivity the message icon closes it (in MainActivity's tab it opens the log)
        tab.getView().findViewById(R.id.iv_left_message).performClick();
        assertTrue(host.isFinishing());
    }

    @Test
    public void homeCardsListTheirRowsAndOpenTheDetails() {
        EventMainActivity host = Robolectric.buildActivity(EventMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EventMainActivity.class).putExtra("position", 0)).setup().get();
        // The first bean has an icon name and the second has none, so both paths of the card's row
        // binding run.
        EventCardBean one = new com.google.gson.Gson().fromJson("{\"id\":7,\"introduce\":\"续保险\",\"noticeTimeText\":\"明天 09:00\",\"intervalDay\":1,\"icon\":\"eventicon_01_02\"}", EventCardBean.class);
        EventCardBean two = new com.google.gson.Gson().fromJson("{\"id\":8,\"introduce\":\"复诊\",\"noticeTimeText\":\"后天 10:00\",\"intervalDay\":2}", EventCardBean.class);
        ImportantCard card = new ImportantCard(host);
        card.updateView(java.util.Arrays.asList(one, two));
        android.widget.LinearLayout rows = card.findViewById(R.id.ll_importance_list);
        assertEquals(2, rows.getChildCount());
        assertEquals("续保险", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_case_name)).getText().toString());
        // The last row hides its divider line.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tv_line).getVisibility());
        rows.getChildAt(1).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(ImportantEventDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A row's click opens the detail with that bean's id, here 8 for the second row.
        assertEquals(8, detail.getIntExtra("eventId", 0));
        BirthdayCard birthdays = new BirthdayCard(host);
        birthdays.updateView(java.util.Arrays.asList(new com.google.gson.Gson().fromJson(
                "{\"id\":9,\"type\":1,\"lunar\":1,\"age\":30,\"introduce\":\"阿姨\",\"intervalDay\":3}", EventCardBean.class),
                new com.google.gson.Gson().fromJson("{\"id\":10,\"type\":2,\"age\":5,\"introduce\":\"结婚\",\"intervalDay\":4}", EventCardBean.class)));
        android.widget.LinearLayout list = birthdays.findViewById(R.id.ll_importance_list);
        // A birthday bean with lunar 1 and age 30 reads "农历30周岁". An anniversary bean (type 2)
        // with age 5 reads "5周年".
        assertEquals("农历30周岁", ((TextView) list.getChildAt(0).findViewById(R.id.tv_yearsOld)).getText().toString());
        assertEquals("5周年", ((TextView) list.getChildAt(1).findViewById(R.id.tv_yearsOld)).getText().toString());
    }
}
