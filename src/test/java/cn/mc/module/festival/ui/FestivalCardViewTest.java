/*
 * Drives the festival card on the home feed under Robolectric against StandInServer. For one uid
 * all other tabs are deleted, so the card is the feed's only child. Its rows are then compared
 * with the festivals the server returns from calendar/data, and its popup menu is worked. Menu
 * item 0 opens a wheel picker whose saved count reloads the card and is stored as the tab's
 * strategy. Items 1 and 2 start SettingActivity and FestivalActivity. menu(), latestPopup() and
 * next() read Robolectric's record of the latest popup and started activity, so each check must
 * come right after its click.
 */
package cn.mc.module.festival.ui;

import static cn.mc.module.home.HomeTestSupport.almanac;
import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mc.module.festival.R;
import cn.mc.module.home.HomeApp;
import cn.mc.module.home.ui.HomeActivity;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The festival card (tabId 2) on the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HomeApp.class)
public class FestivalCardViewTest {

    @Test
    public void cardShowsTheNextFestivalsAndItsMenuSetsTheCountAndOpensSettingsAndList() throws Exception {
        StandInServer.ensureStarted();
        // The almanac database is copied and CopyDb pointed at it before HomeActivity is built.
        almanac(RuntimeEnvironment.getApplication());
        SharedPreferencesUtil.setUID("fe-card");
        // Tabs 9, 1, 4, 3 and 12 are deleted for this uid and tab 2 is kept.
        for (String tabId : new String[]{"9", "1", "4", "3", "12"}) post("tab/delete", "{\"uid\":\"fe-card\",\"tabId\":\"" + tabId + "\"}");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView feed = activity.findViewById(cn.mc.module.home.R.id.rlv_home);
        // Waits until the card has bound three rows, the count it shows before the menu changes
        // it.
        await(() -> feed.getChildCount() == 1 && feed.getChildAt(0) instanceof FestivalCardView
                && ((FestivalCardView) feed.getChildAt(0)).mLinearLayout.getChildCount() == 3);
        FestivalCardView card = (FestivalCardView) feed.getChildAt(0);
        // The same festival list is fetched directly so that each card row can be matched by
        // position.
        JsonArray festivals = post("calendar/data", "{\"uid\":\"fe-card\"}").getAsJsonObject("data").getAsJsonArray("festival");
        for (int i = 0; i < 3; i++) {
            assertEquals(festivals.get(i).getAsJsonObject().get("name").getAsString(),
                    ((TextView) card.mLinearLayout.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
            // Each time label must be filled in; none may contain the text null.
            assertFalse(((TextView) card.mLinearLayout.getChildAt(i).findViewById(R.id.tv_time)).getText().toString().contains("null"));
        }
        // The last row hides its separator line.
        assertEquals(View.GONE, card.mLinearLayout.getChildAt(2).findViewById(R.id.tv_line).getVisibility());

        // Clicking a row starts an activity with the festival's id as the id extra.
        card.mLinearLayout.getChildAt(0).findViewById(R.id.rl_layout).performClick();
        assertEquals(festivals.get(0).getAsJsonObject().get("id").getAsInt(), next().getIntExtra("id", 0));

        menu(card, 0);
        // Wheel position 4 is the fifth choice, and child 2 of the picker's title bar confirms it.
        ViewGroup picker = (ViewGroup) latestPopup().getContentView();
        ((WheelView) ((ViewGroup) picker.getChildAt(1)).getChildAt(0)).setCurrentItem(4);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        // the saved count reloads the card with five rows
        await(() -> ((FestivalCardView) feed.getChildAt(0)).mLinearLayout.getChildCount() == 5);
        // The saved count reaches the server as strategy FIVE in setFields.
        assertEquals("FIVE", post("festival/tab_info", "{\"uid\":\"fe-card\"}").getAsJsonObject("data").getAsJsonObject("setFields").get("strategy").getAsString());

        // The card is fetched from the feed again, because the reload may have bound a new view.
        menu((FestivalCardView) feed.getChildAt(0), 1);
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());
        menu((FestivalCardView) feed.getChildAt(0), 2);
        assertEquals(FestivalActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Menu entries use their position as view id, so item selects the entry to click.
     */
    private static void menu(FestivalCardView card, int item) {
        card.findViewById(R.id.iv_menu).performClick();
        latestPopup().getContentView().findViewById(item).performClick();
    }

    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static android.content.Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
