/*
 * Checks the reminder message list against reminder logs held in the device's box on the server.
 * The test clears the box, saves one daily event from 2020 and sets the box's scanned time 50
 * hours back, after which the list is expected to hold at least two records for that event. It
 * then marks the first record done and snoozes the second, checking the server's log fields, the
 * records' text4 and the local LiteOrm copy.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static cn.mc.module.event.EventTestSupport.box;
import static cn.mc.module.event.EventTestSupport.event;
import static cn.mc.module.event.EventTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.event.bean.NotifyMessagesBean;
import cn.mc.module.event.ui.message.MessageListActivity;

import com.elrolia.basic.utils.db.DBManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class MessageListTest {

    /**
     * Holds the box's lock while iterating, as EventTestSupport.event does; returns null if no log
     * has the id.
     */
    private static JsonObject log(long id) {
        synchronized (box()) {
            for (JsonObject l : box().logs) if (l.get("id").getAsLong() == id) return l;
        }
        return null;
    }

    @Test
    public void showsDueRemindersMarksOneDoneAndSnoozesAnother() throws Exception {
        // Clearing both lists means every record on the list comes from the event saved below.
        synchronized (box()) {
            box().events.clear();
            box().logs.clear();
        }
        post("event/save", "{\"introduce\":\"吃早饭\",\"beginTime\":\"2020-01-01 07:00:00\",\"repetitiveModeType\":1}");
        box().scanned = System.currentTimeMillis() - 50 * 3600_000L;
        MessageListActivity activity = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_fragment_remind_event);
        await(() -> list.getAdapter().getItemCount() >= 2);
        list.measure(0, 0);
        // A 6000-pixel-tall layout gives view holders to at least the first two rows used below.
        list.layout(0, 0, 1080, 6000);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("吃早饭", ((TextView) first.findViewById(R.id.tv_text1)).getText().toString());
        NotifyMessagesBean.RecordsBean r0 = ((MessageListActivity.MessageRemindAgainAdapter) list.getAdapter()).getItem(0);
        NotifyMessagesBean.RecordsBean r1 = ((MessageListActivity.MessageRemindAgainAdapter) list.getAdapter()).getItem(1);
        assertEquals(event("吃早饭").get("id").getAsInt(), r0.eventId);
        // The list is ordered by ascending log id.
        assertTrue(r0.id < r1.id);

        first.findViewById(R.id.tv_checkFlag).performClick();
        // Marking done sets the server log's checkFlag to false, and the row's own bean changes
        // its text4.
        await(() -> !log(r0.id).get("checkFlag").getAsBoolean());
        assertEquals("已标记为已办理", r0.text4);
        // the offline copy kept in LiteOrm follows the change
        assertEquals(1, DBManager.getSingleInstance(activity).liteOrmSingleInstance
                .query(new com.litesuits.orm.db.assit.QueryBuilder<>(NotifyMessagesBean.RecordsBean.class).where("id=?", r0.id)).size());

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_MinuteNoticeFlag).performClick();
        // Picks the five-minute snooze in the dialog and then confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_5_minute_after).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        await(() -> log(r1.id).has("snoozeAt"));
        // Snoozing records snoozeAt on the log and clears minuteNoticeFlag, while r1's text4
        // changes in place.
        assertFalse(log(r1.id).get("minuteNoticeFlag").getAsBoolean());
        assertTrue(r1.text4.startsWith("将于"));
    }
}
