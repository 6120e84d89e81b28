/*
 * Exercises the new-stock list, detail and reminder-settings screens under Robolectric against
 * StandInServer, plus the server's own checks on saved settings. setUp starts the server before
 * every test. Each test that uses the screens sets its own uid, so the records it reads back
 * through post are its own. The list test follows a row click into the detail screen. The settings
 * test edits a switch, a ring and a time and polls the server after each edit.
 */
package cn.mc.module.newstock.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.newstock.NewStockApp;
import cn.mc.module.newstock.R;
import cn.mc.module.newstock.beans.NewStockListBean;
import cn.mc.module.home.HomeTestSupport;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The new-stock screens as the standalone NewStockApp (its own Dagger component) starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewStockApp.class)
public class NewStockScreensTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
    }

    @Test
    public void listShowsTheStocksAndOpensTheirPageAndTheSettings() throws Exception {
        SharedPreferencesUtil.setUID("stock-list");
        NewStockListActivity list = Robolectric.buildActivity(NewStockListActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_lottery);
        // The list loads asynchronously; the wait is on laid-out rows because each row is read
        // through getChildAt.
        await(() -> rows.getChildCount() == 4);
        View first = rows.getChildAt(0);
        assertEquals("华远电缆", text(first, R.id.tv_sharesname));
        assertEquals("沪", text(first, R.id.tv_stocktype));
        assertEquals("4.17元", text(first, R.id.tv_quotedPrice));
        assertEquals("1.5万股", text(first, R.id.tv_requisitionCeiling));
        assertTrue(text(first, R.id.tv_week).startsWith("星期"));
        // the forecast mark follows the "estimate" key
        assertEquals(View.INVISIBLE, first.findViewById(R.id.tv_forecast).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(2).findViewById(R.id.tv_forecast).getVisibility());
        assertEquals("创", text(rows.getChildAt(1), R.id.tv_stocktype));

        rows.getChildAt(1).findViewById(R.id.ll_content).performClick();
        Intent info = shadowOf(list).getNextStartedActivity();
        // Row 1's click passes its list bean under "StocksBean"; its stock code is 301288.
        assertEquals("301288", ((NewStockListBean.ListBean) info.getSerializableExtra("StocksBean")).getStockCode());
        // The detail activity is built from the intent captured above, so it receives that same
        // bean.
        NewStockInfoH5Activity page = Robolectric.buildActivity(NewStockInfoH5Activity.class, info).setup().get();
        assertEquals("打新股", text(page.getWindow().getDecorView(), R.id.title_tv));
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
        // The page is fetched straight from the bean's info URL instead of from the screen, and
        // must contain both expected fragments of HTML.
        String html = HomeTestSupport.page(((NewStockListBean.ListBean) info.getSerializableExtra("StocksBean")).getStockInfoUrl());
        assertTrue(html, html.contains("<h3>清源环保 301288</h3>") && html.contains("申购价：17.81元"));

        list.findViewById(R.id.set_img).performClick();
        assertEquals(NewStockSetActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsShowTheLoadedRemindersAndSaveEachEdit() throws Exception {
        SharedPreferencesUtil.setUID("stock-set");
        NewStockSetActivity set = Robolectric.buildActivity(NewStockSetActivity.class).setup().get();
        View root = set.getWindow().getDecorView();
        // Once the purchase time shows its loaded value, the other fields are asserted without
        // further waiting.
        await(() -> text(root, R.id.tv_purchaseremindtime).equals("9:00"));
        assertEquals("8:00", text(root, R.id.tv_issueremindtime));
        assertEquals("提示音1", text(root, R.id.tv_issuering));
        assertEquals("提示音2", text(root, R.id.tv_purchasering));
        assertTrue(((SwitchButton) root.findViewById(R.id.sb_enable_purchaseStatus)).isChecked());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_purchase).getVisibility());
        // the switches turned on while loading saved the loaded values
        assertEquals("custom1", settings().get("issueRing").getAsString());
        assertEquals("9:00", settings().get("purchaseRemindTime").getAsString());

        root.findViewById(R.id.sb_enable_purchaseStatus).performClick();
        // Turning the switch off hides the purchase rows at once, while the server save has to be
        // awaited; the issue status stays at 0.
        assertEquals(View.GONE, root.findViewById(R.id.ll_purchase).getVisibility());
        await(() -> settings().get("purchaseStatus").getAsInt() == 1);
        assertEquals(0, settings().get("issueStatus").getAsInt());

        // Clicking the purchase ring row before posting RxVoice makes the posted sound land on the
        // purchase ring, and the issue ring keeps its loaded value.
        root.findViewById(R.id.rl_purchasering).performClick();
        EventBus.getDefault().post(new RxEvent.RxVoice("提示音5", "custom5"));
        assertEquals("提示音5", text(root, R.id.tv_purchasering));
        await(() -> settings().get("purchaseRing").getAsString().equals("custom5"));
        assertEquals("custom1", settings().get("issueRing").getAsString());

        // the time picker opens at the shown time and saves what is confirmed (taps 200 ms apart)
        Thread.sleep(250);
        root.findViewById(R.id.rl_remind_time_issue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Looked up only after the main looper has idled, so the picker's show transaction has
        // run.
        DialogFragment picker = (DialogFragment) set.getSupportFragmentManager().findFragmentByTag("");
        // Confirming without changing anything keeps 8:00 on screen and still sends it to the
        // server.
        picker.getDialog().findViewById(com.elrolia.basic.R.id.tv_sure).performClick();
        assertEquals("8:00", text(root, R.id.tv_issueremindtime));
        await(() -> settings().get("issueRemindTime").getAsString().equals("8:00"));
    }

    @Test
    public void serverRefusesBadStatusesAndTimes() throws Exception {
        // A JSON prefix with both statuses valid and no closing brace; each call below appends one
        // field and the brace.
        String on = "{\"uid\":\"stock-bad\",\"issueStatus\":\"0\",\"purchaseStatus\":\"0\"";
        // Code 1 marks a refused save and 0 an accepted one: a status of 2 is refused, and so is a
        // body without purchaseStatus.
        assertEquals(1, post("newStock/set/save", "{\"uid\":\"stock-bad\",\"issueStatus\":\"2\",\"purchaseStatus\":\"0\"}").get("code").getAsInt());
        assertEquals(1, post("newStock/set/save", "{\"uid\":\"stock-bad\",\"issueStatus\":\"0\"}").get("code").getAsInt());
        // A time without a colon such as 0800 is refused, and so is 24:00. 7:30 is accepted and
        // read back unchanged, with no leading zero.
        assertEquals(1, post("newStock/set/save", on + ",\"purchaseRemindTime\":\"0800\"}").get("code").getAsInt());
        assertEquals(1, post("newStock/set/save", on + ",\"issueRemindTime\":\"24:00\"}").get("code").getAsInt());
        assertEquals(0, post("newStock/set/save", on + ",\"issueRemindTime\":\"7:30\"}").get("code").getAsInt());
        assertEquals("7:30", post("newStock/set/get", "{\"uid\":\"stock-bad\"}").getAsJsonObject("data").get("issueRemindTime").getAsString());
    }

    /**
     * Fetches the server settings of "stock-set" and wraps the checked exception so the call can
     * sit inside await lambdas.
     */
    private static JsonObject settings() {
        try {
            return post("newStock/set/get", "{\"uid\":\"stock-set\"}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Throws ClassCastException if the view is not a TextView and NullPointerException if no view
     * with that id is under root.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
