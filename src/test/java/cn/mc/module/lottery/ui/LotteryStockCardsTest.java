/*
 * Builds the home feed with only the lottery and new-stock cards and checks what they show and
 * which screens and menus they open. The server's tab list for UID lot-home is edited first, so
 * the feed holds exactly two cards. Started intents are read from the application's shadow through
 * next(), and popup menus are driven through menu().
 */
package cn.mc.module.lottery.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.home.HomeApp;
import cn.mc.module.home.ui.HomeActivity;
import cn.mc.module.lottery.R;
import cn.mc.module.newstock.ui.NewStockInfoH5Activity;
import cn.mc.module.newstock.ui.NewStockListActivity;
import cn.mc.module.newstock.ui.NewStockView;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The lottery (tabId 11) and new-stock (tabId 13) cards in the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeApp.class)
public class LotteryStockCardsTest {

    @Test
    public void cardsShowTheChosenDrawsAndStocksAndOpenTheirScreens() throws Exception {
        StandInServer.ensureStarted();
        almanac(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.setUID("lot-home");
        // Adds tabs 11 and 13, then removes the other six, so the feed holds the lottery card
        // first and the stock card second.
        for (String tabId : new String[]{"11", "13"}) post("tab/save", "{\"uid\":\"lot-home\",\"tabId\":\"" + tabId + "\"}");
        for (String tabId : new String[]{"1", "4", "3", "2", "12", "9"}) post("tab/delete", "{\"uid\":\"lot-home\",\"tabId\":\"" + tabId + "\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(cn.mc.module.home.R.id.rlv_home);
        // Waits until both cards are present and the lottery card has loaded its three draws.
        await(() -> feed.getChildCount() == 2 && ((RecyclerView) feed.getChildAt(0).findViewById(R.id.rv_lottery)).getChildCount() == 3);
        LotteryView lottery = (LotteryView) feed.getChildAt(0);
        NewStockView stocks = (NewStockView) feed.getChildAt(1);
        RecyclerView draws = lottery.findViewById(R.id.rv_lottery);
        assertEquals("福彩3D", text(draws.getChildAt(2), R.id.tv_name));
        // On the card the weekday field is hidden, unlike in the full list.
        assertEquals(View.GONE, draws.getChildAt(0).findViewById(R.id.tv_week).getVisibility());
        ViewGroup rows = stocks.findViewById(cn.mc.module.newstock.R.id.ll_stagging);
        assertEquals(3, rows.getChildCount());
        assertEquals("清源环保", text(rows.getChildAt(1), cn.mc.module.newstock.R.id.tv_sharesname));

        // Tapping a draw on the card opens the full lottery list.
        LotteryScreensTest.tap(draws, 0);
        assertEquals(LotteryActivity.class.getName(), next().getComponent().getClassName());
        // Menu item 0 opens the picker with the card's current choice and the NEW_TASK flag.
        menu(lottery, 0);
        Intent pick = next();
        assertEquals(SelectLotteryActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals("1,2,3", pick.getStringExtra("idSelected"));
        assertTrue((pick.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        menu(lottery, 1);
        assertEquals(LotterySetActivity.class.getName(), next().getComponent().getClassName());
        // the picker's answer is saved as the card's choice and the card reloads
        EventBus.getDefault().post(new RxEvent.SelectLotteryResult("2,4"));
        // show() is polled until the server has stored "2,4" as the card's choice.
        await(() -> show().equals("2,4"));
        // The card reloads after saving, so its rows are awaited until the second one shows the
        // new lottery.
        await(() -> {
            RecyclerView shown = feed.getChildAt(0).findViewById(R.id.rv_lottery);
            return shown.getChildCount() == 2 && text(shown.getChildAt(1), R.id.tv_name).equals("七乐彩");
        });

        // Tapping a stock row opens its info page, and the menu items open the stock list and the
        // stock settings.
        rows.getChildAt(2).performClick();
        assertEquals(NewStockInfoH5Activity.class.getName(), next().getComponent().getClassName());
        menu(stocks, 1);
        assertEquals(NewStockListActivity.class.getName(), next().getComponent().getClassName());
        menu(stocks, 0);
        // The settings class is checked only by its name string.
        assertEquals("cn.mc.module.newstock.ui.NewStockSetActivity", next().getComponent().getClassName());
    }

    private static void menu(View card, int item) {
        card.findViewById(com.elrolia.basic.R.id.iv_menu).performClick();
        // The popup is found as the application's latest popup window, and item is an index among
        // the children of optionLayout.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ViewGroup) popup.findViewById(com.elrolia.basic.R.id.optionLayout)).getChildAt(item).performClick();
    }

    private static String show() {
        try {
            // Checked exceptions are wrapped so this can be polled from an await lambda.
            return post("lotteryQuery/set/get", "{\"uid\":\"lot-home\"}").getAsJsonObject("data").get("lotteryShow").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
