/*
 * Runs CustomCardActivity against StandInServer through Robolectric and checks card management end
 * to end. The list loads six used cards, one unused card is added, the first two cards are swapped
 * by calling the adapter's drag callbacks directly, and a card is removed in edit mode after a
 * confirm dialog. After each step, uses() reads the list back from the server with a tab/list post
 * for the uid set before setup, so the checks cover what was saved, not what the adapter shows.
 * Destroying the activity must then post a HomeAllEvent on the default EventBus.
 */
package com.mc.module.customcard;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.stub.server.StandInServer;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.google.gson.JsonArray;
import com.mc.module.customcard.ui.CustomCardActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CustomCardApp.class)
public class CustomCardActivityTest {
    private RxEvent.HomeAllEvent homeReload;

    @Subscribe
    public void onHomeAll(RxEvent.HomeAllEvent event) {
        homeReload = event;
    }

    @Test
    public void listAddSortAndDeleteCardsThenTheHomeReloads() throws Exception {
        StandInServer.ensureStarted();
        // uses() asks the server for this same uid, so the activity's changes must be saved under
        // it to be read back.
        SharedPreferencesUtil.setUID("card-manager");
        ActivityController<CustomCardActivity> controller = Robolectric.buildActivity(CustomCardActivity.class).setup();
        CustomCardActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rlv_content);
        BaseItemDraggableAdapter<?, ?> cards = (BaseItemDraggableAdapter<?, ?>) list.getAdapter();
        // The cards arrive asynchronously. await polls until the adapter holds six cards and its
        // footer row exists.
        await(() -> cards.getData().size() == 6 && cards.getFooterLayoutCount() == 1);
        // Rows exist only while the RecyclerView is laid out, so the list is laid out again before
        // each lookup of row views.
        layout(list);
        assertEquals("已添加卡片（6）", text(list, R.id.already_card));
        assertEquals("未添加卡片（3）", text(list, R.id.tv_more));
        assertEquals("发现2张新卡片，点击查看", text(list, R.id.find_new_tab));

        // add the first card not in use (the lottery)
        RecyclerView more = list.findViewById(R.id.rlv_more);
        layout(more);
        more.getChildAt(0).findViewById(R.id.iv_menu).performClick();
        await(() -> cards.getData().size() == 7);
        // The added card is appended last, at index 6, and has id 11.
        assertEquals(11, uses().get(6).getAsJsonObject().get("id").getAsInt());

        // drag the first card below the second: the new order goes to the server
        layout(list);
        // Position 0 is a header row, so adapter positions 1 and 2 are the first two cards, data
        // positions 0 and 1.
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1), second = list.findViewHolderForAdapterPosition(2);
        // These three calls replace a touch drag. The await below shows the new order reaches the
        // server only after onItemDragEnd.
        cards.onItemDragStart(first);
        cards.onItemDragMoving(first, second);
        cards.onItemDragEnd(first);
        await(() -> uses().get(0).getAsJsonObject().get("id").getAsInt() == 1);
        // After the swap, id 1 leads and id 9 follows, so the saved order began 9, 1.
        assertEquals(9, uses().get(1).getAsJsonObject().get("id").getAsInt());

        // edit mode: remove the first card after confirming
        activity.findViewById(R.id.iv_edit).performClick();
        layout(list);
        // right_menu opens a confirm dialog, and btn_sure in the latest dialog confirms the
        // removal. Removing id 1 leaves id 9 first again.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.right_menu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        await(() -> uses().size() == 6);
        assertEquals(9, uses().get(0).getAsJsonObject().get("id").getAsInt());

        EventBus.getDefault().register(this);
        try {
            // Stepping through pause, stop and destroy is what must post the HomeAllEvent.
            // Registering only around it keeps the subscriber off the shared bus afterwards.
            controller.pause().stop().destroy();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(homeReload != null);
    }

    /**
     * Checked exceptions from post are wrapped, so callers, including the await conditions, need
     * not handle them.
     */
    private static JsonArray uses() {
        try {
            return post("tab/list", "{\"uid\":\"card-manager\"}").getAsJsonObject("data").getAsJsonArray("use");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void layout(View view) {
        // The width is exact at 1080, and the height may grow to 4000, so all rows fit when laid
        // out.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
