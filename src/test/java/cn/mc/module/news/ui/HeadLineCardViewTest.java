/*
 * Drives the news headline card on the home feed. The feed is served by the StandInServer for the
 * user "news-card". The card must list three stories by default, and clicking one must open the
 * article screen. The menu's first option opens a wheel picker; choosing five rows must rebind the
 * card with five stories and store "5" on the server. The menu's third option must open
 * TodayNewsActivity.
 */
package cn.mc.module.news.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.home.HomeApp;
import cn.mc.module.home.ui.HomeActivity;
import cn.mc.module.news.R;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.dialog.picker.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = HomeApp.class)
public class HeadLineCardViewTest {

    @Test
    public void homeCardShowsTopStoriesAndItsMenuChangesTheRowCount() throws Exception {
        StandInServer.ensureStarted();
        // Supplies almanac data the home screen loads.
        almanac(RuntimeEnvironment.getApplication());
        // Server-side tab settings are stored under this uid.
        SharedPreferencesUtil.setUID("news-card");
        // Removes tabs 1, 4, 3 and 2 for this uid on the server before the home screen loads.
        for (String tabId : new String[]{"1", "4", "3", "2"}) post("tab/delete", "{\"uid\":\"news-card\",\"tabId\":\"" + tabId + "\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(cn.mc.module.home.R.id.rlv_home);
        // A one-element array lets the lambda store the card it finds.
        HeadLineCardView[] card = new HeadLineCardView[1];
        // Searches the feed's view tree on each poll until the card is bound with its default
        // three stories.
        await(() -> (card[0] = NewsDetailTest.find(feed, HeadLineCardView.class)) != null && rows(card[0]) == 3);
        RecyclerView stories = card[0].findViewById(R.id.news_list);
        assertEquals("新一代量子计算原型机完成百比特测试", ((TextView) stories.getChildAt(0).findViewById(R.id.tv_news_title)).getText().toString());

        stories.getChildAt(0).performClick();
        // Started activities are recorded on the application's shadow, not the activity's.
        Intent article = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewDetailOfArticle.class.getName(), article.getComponent().getClassName());

        // menu: row count, then 5 on the wheel
        card[0].findViewById(cn.mc.module.home.R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) menu.getContentView().findViewById(cn.mc.module.home.R.id.optionLayout)).getChildAt(0).performClick();
        // Idling the main looper lets the menu option show the second popup.
        shadowOf(Looper.getMainLooper()).idle();
        // In this popup, child 1 holds the wheel and child 0 holds the buttons; button 2 confirms.
        LinearLayout popup = (LinearLayout) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) ((ViewGroup) popup.getChildAt(1)).getChildAt(0)).setCurrentItem(4);
        ((ViewGroup) popup.getChildAt(0)).getChildAt(2).performClick();
        // the feed rebinds the card (a new view may take its place)
        await(() -> (card[0] = NewsDetailTest.find(feed, HeadLineCardView.class)) != null && rows(card[0]) == 5);
        // The server stores the row count as the string "5".
        assertTrue(post("index/tablist", "{\"uid\":\"news-card\"}").toString().contains("\"num\":\"5\""));

        card[0].findViewById(cn.mc.module.home.R.id.iv_menu).performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(cn.mc.module.home.R.id.optionLayout)).getChildAt(2).performClick();
        // The third menu option opens TodayNewsActivity.
        assertEquals(TodayNewsActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    private static int rows(HeadLineCardView card) {
        RecyclerView list = card.findViewById(R.id.news_list);
        // Returns 0 until the card's list has an adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
