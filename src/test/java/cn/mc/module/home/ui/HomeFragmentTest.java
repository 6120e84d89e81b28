/*
 * Tests the home feed under HomeApp against StandInServer. After tabs are deleted for a user,
 * HomeActivity's list must show only the remaining cards and store the index answer in ACache
 * under index_data. It must also follow EventBus reload events, show an error when the network
 * drops, and open the card manager. The second test saves two events and a birthday on the server,
 * reads the names on ImportantCard and BirthdayCard through rows(), and then lowers the event
 * card's count to one through its menu.
 */
package cn.mc.module.home.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.mc.module.calendar.ui.CalendarCardView;
import cn.mc.module.event.ui.card.BirthdayCard;
import cn.mc.module.event.ui.card.ImportantCard;
import cn.mc.module.home.HomeApp;
import cn.mc.module.home.R;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.cache.ACache;
import com.elrolia.basic.views.ComplexPopup;
import com.mc.module.customcard.ui.CustomCardActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = HomeApp.class)
public class HomeFragmentTest {

    @Test
    public void feedShowsTheUsersCardsCachesThemAndFollowsEventsAndTheNetwork() throws Exception {
        StandInServer.ensureStarted();
        almanac(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.setUID("home-feed");
        // of the card classes only the calendar's is in the build so far: the others leave this user's feed
        for (String tabId : new String[]{"1", "4", "3", "2", "12"}) post("tab/delete", "{\"uid\":\"home-feed\",\"tabId\":\"" + tabId + "\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(R.id.rlv_home);
        ACache cache = ACache.get(activity);
        // Waits until the answer is both shown and written to the cache.
        await(() -> feed.getAdapter().getItemCount() == 1 && cache.getAsString("index_data") != null && feed.getChildCount() == 1);
        assertTrue(feed.getChildAt(0) instanceof CalendarCardView);
        // The cached JSON contains the calendar tab's id 9.
        assertTrue(cache.getAsString("index_data").contains("\"tabId\":9"));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_net_error).getVisibility());

        // Sets tab 9's row count to 5 directly on the server.
        post("index/updateTabdataSetting", "{\"uid\":\"home-feed\",\"tabId\":\"9\",\"num\":\"5\"}");
        // the list reload keeps the new row count; the next single-card answer writes it to the cache
        EventBus.getDefault().post(new RxEvent.HomeAllEvent());
        // HomeByIdEvent is posted on each poll, so the single-card request repeats until the cache
        // holds num 5.
        await(() -> {
            EventBus.getDefault().post(new RxEvent.HomeByIdEvent("9"));
            return cache.getAsString("index_data").contains("\"num\":\"5\"");
        });

        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and a broadcast of a disconnected CONNECTIVITY_ACTION, the feed
        // shows tv_net_error.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)));
        await(() -> activity.findViewById(R.id.tv_net_error).getVisibility() == View.VISIBLE);

        // iv_more opens CustomCardActivity, stores 1 under home_card_manager_d, and leaves the
        // new-message badge hidden.
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals(CustomCardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, SPUtils.getInstance().getInt("home_card_manager_d", -1));
        assertEquals(View.GONE, activity.findViewById(R.id.new_message_tag).getVisibility());
    }

    /**
     * Gathers the tv_case_name text of every row in ll_importance_list, for each feed child of the
     * given card class.
     */
    private static java.util.List<String> rows(RecyclerView feed, Class<?> card) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < feed.getChildCount(); i++)
            if (card.isInstance(feed.getChildAt(i))) {
                android.view.ViewGroup list = feed.getChildAt(i).findViewById(cn.mc.module.event.R.id.ll_importance_list);
                for (int j = 0; j < list.getChildCount(); j++)
                    names.add(((android.widget.TextView) list.getChildAt(j).findViewById(cn.mc.module.event.R.id.tv_case_name)).getText().toString());
            }
        return names;
    }

    /**
     * RecyclerView creates views only for what fits on screen. The h1200dp screen gives room for
     * every card, so rows() finds both event cards.
     */
    @Test
    @Config(qualifiers = "h1200dp")
    public void eventCardsShowTheSavedEventsUpcomingFirstAsManyAsTheMenuChooses() throws Exception {
        StandInServer.ensureStarted();
        almanac(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.setUID("home-events");
        // Only the tabs not deleted here stay in this user's feed.
        for (String tabId : new String[]{"1", "2", "12"}) post("tab/delete", "{\"uid\":\"home-events\",\"tabId\":\"" + tabId + "\"}");
        long now = System.currentTimeMillis();
        // beginTime is sent as epoch millis in a string. 复查 is five days ahead and 体检 two, so 体检
        // must be listed first.
        post("event/save", "{\"uid\":\"home-events\",\"introduce\":\"复查\",\"beginTime\":\"" + (now + 5 * 86400_000L) + "\"}");
        post("event/save", "{\"uid\":\"home-events\",\"introduce\":\"体检\",\"beginTime\":\"" + (now + 2 * 86400_000L) + "\"}");
        // The birthday's beginTime is a date string rather than millis.
        post("event/birthday/save", "{\"uid\":\"home-events\",\"introduce\":\"外婆\",\"type\":1,\"beginTime\":\"1950-06-01\"}");
        // The controller is kept so the activity can be destroyed at the end.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        RecyclerView feed = home.get().findViewById(R.id.rlv_home);
        await(() -> rows(feed, ImportantCard.class).size() == 2 && rows(feed, BirthdayCard.class).size() == 1);
        assertEquals(java.util.Arrays.asList("体检", "复查"), rows(feed, ImportantCard.class));
        assertEquals("外婆", rows(feed, BirthdayCard.class).get(0));

        View card = null;
        // If there are several ImportantCard children, the last one is used.
        for (int i = 0; i < feed.getChildCount(); i++) if (feed.getChildAt(i) instanceof ImportantCard) card = feed.getChildAt(i);
        card.findViewById(com.elrolia.basic.R.id.iv_menu).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Menu entries have view ids 0 to 2, and each label sits in iv_content.
        String[] labels = {"添加重要事件", "显示条数", "查看全部"};
        for (int i = 0; i < labels.length; i++)
            assertEquals(labels[i], ((android.widget.TextView) menu.findViewById(i).findViewById(com.elrolia.basic.R.id.iv_content)).getText().toString());
        // Entry 1 opens a ComplexPopup. Item 0 picks one row, and child 2 of the content's first
        // child confirms it.
        menu.findViewById(1).performClick();
        ComplexPopup count = (ComplexPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        count.setItemSelect(0);
        ((android.view.ViewGroup) ((android.view.ViewGroup) count.getContentView()).getChildAt(0)).getChildAt(2).performClick();
        // Only the nearest event, 体检, remains.
        await(() -> rows(feed, ImportantCard.class).equals(java.util.Collections.singletonList("体检")));
        // The activity is torn down through its controller before the test ends.
        home.destroy();
    }
}
