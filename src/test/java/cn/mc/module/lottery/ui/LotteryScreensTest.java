/*
 * Exercises the lottery list, history, single-draw, play-page, settings and picker screens against
 * StandInServer, as the standalone LotteryApp starts them. Each test sets its own UID so the
 * settings the server stores for one test do not leak into another. Rows are checked only after
 * await sees the expected child count, and saved settings are checked by reading them back from
 * the server through settings(). tap and text are also used by LotteryStockCardsTest.
 */
package cn.mc.module.lottery.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.mc.module.lottery.LotteryApp;
import cn.mc.module.lottery.R;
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

/** The lottery screens as the standalone LotteryApp (its own Dagger component) starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LotteryApp.class)
public class LotteryScreensTest {

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
    }

    @Test
    public void listOpensTheHistoryTheDrawWithItsPrizesAndThePlayPage() {
        // A UID of its own keeps this test's server-side settings apart from the other tests'.
        SharedPreferencesUtil.setUID("lot-list");
        LotteryActivity list = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_lottery);
        // The list is filled asynchronously, so its four rows are waited for before any row is
        // read.
        await(() -> rows.getChildCount() == 4);
        assertEquals("双色球", text(rows.getChildAt(0), R.id.tv_name));
        assertEquals("2026146期", text(rows.getChildAt(0), R.id.tv_issueno));
        assertEquals("星期二", text(rows.getChildAt(0), R.id.tv_week));
        // six red balls and the blue one; 福彩3D has no reference number
        assertEquals(7, ((RecyclerView) rows.getChildAt(0).findViewById(R.id.rv_number)).getAdapter().getItemCount());
        // The third row is the one without a reference number, so its number list holds only three
        // items.
        assertEquals(3, ((RecyclerView) rows.getChildAt(2).findViewById(R.id.rv_number)).getAdapter().getItemCount());
        list.findViewById(R.id.set_img).performClick();
        // getNextStartedActivity consumes the intent, so the next check sees only the activity
        // started after it.
        assertEquals(LotterySetActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // List rows are opened with tap rather than performClick.
        tap(rows, 1);
        Intent history = shadowOf(list).getNextStartedActivity();
        LotteryDetailActivity detail = Robolectric.buildActivity(LotteryDetailActivity.class, history).setup().get();
        RecyclerView draws = detail.findViewById(R.id.rv_lottery);
        // The history screen loads asynchronously and shows two rows.
        await(() -> draws.getChildCount() == 2);
        assertEquals("大乐透", text(detail.getWindow().getDecorView(), R.id.title_tv));
        assertEquals("大乐透", text(draws.getChildAt(0), R.id.tv_issueno));
        assertEquals("26144期", text(draws.getChildAt(1), R.id.tv_issueno));
        assertEquals("2026-12-14", text(draws.getChildAt(1), R.id.tv_day));

        detail.findViewById(R.id.right_tv).performClick();
        Intent play = shadowOf(detail).getNextStartedActivity();
        IntroductionToPlayH5Activity page = Robolectric.buildActivity(IntroductionToPlayH5Activity.class, play).setup().get();
        assertEquals("大乐透", text(page.getWindow().getDecorView(), R.id.title_tv));
        // The play page hosts exactly one fragment.
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());

        // Draw rows on the history screen respond to performClick directly, unlike rows in the
        // list.
        draws.getChildAt(1).performClick();
        SingleLotteryResultActivity one = Robolectric.buildActivity(SingleLotteryResultActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        View root = one.getWindow().getDecorView();
        // The single-draw screen fills its fields after loading, so the issue text is awaited
        // before the others are read.
        await(() -> text(root, R.id.tv_issueno).equals("26144期"));
        assertEquals("大乐透", text(root, R.id.tv_name));
        assertEquals("887120500", text(root, R.id.tv_totalmoney));
        RecyclerView prizes = root.findViewById(R.id.rv_prize_content);
        // Prize rows arrive separately from the header fields and are waited for on their own; row
        // 1 is the second prize.
        await(() -> prizes.getChildCount() == 3);
        assertEquals("二等奖", text(prizes.getChildAt(1), R.id.tv_prizename));
        assertEquals("71", text(prizes.getChildAt(1), R.id.tv_num));
        assertEquals("152300", text(prizes.getChildAt(1), R.id.tv_singlebonus));
    }

    @Test
    public void settingsKeepTheLoadedValuesAndSaveEachEditAndTheChosenLotteries() throws Exception {
        SharedPreferencesUtil.setUID("lot-set");
        LotterySetActivity set = Robolectric.buildActivity(LotterySetActivity.class).setup().get();
        View root = set.getWindow().getDecorView();
        // The label shows the loaded count, so waiting for it means the settings have arrived.
        await(() -> text(root, R.id.tv_select_lottery).equals("已选2个"));
        assertEquals("提示音1", text(root, R.id.tv_issuering));
        assertTrue(((SwitchButton) root.findViewById(R.id.sb_enable)).isChecked());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_set_content).getVisibility());
        // turning the switch on while loading saves what was loaded, not blanks
        assertEquals("custom1", settings().get("ring").getAsString());
        assertEquals("1,2,3", settings().get("lotteryShow").getAsString());

        // Clicking the checked switch hides the settings content and saves status 1 on the server.
        root.findViewById(R.id.sb_enable).performClick();
        assertEquals(View.GONE, root.findViewById(R.id.ll_set_content).getVisibility());
        await(() -> settings().get("status").getAsInt() == 1);
        // Posts the event the ring picker sends; the label changes at once, while the server save
        // is awaited.
        EventBus.getDefault().post(new RxEvent.RxVoice("提示音3", "custom3"));
        assertEquals("提示音3", text(root, R.id.tv_issuering));
        await(() -> settings().get("ring").getAsString().equals("custom3"));

        root.findViewById(R.id.rl_remind).performClick();
        // The picker is started with the currently chosen ids, "1,2".
        Intent pick = shadowOf(set).getNextStartedActivity();
        assertEquals("1,2", pick.getStringExtra("idSelected"));
        SelectLotteryActivity select = Robolectric.buildActivity(SelectLotteryActivity.class, pick).setup().get();
        assertEquals("需提醒的彩种", text(select.getWindow().getDecorView(), R.id.title_tv));
        RecyclerView rows = select.findViewById(R.id.rv_lottery);
        await(() -> rows.getChildCount() == 4);
        // Rows 1 and 3 stand for ids 2 and 4: the chosen one shows its mark and the unchosen one
        // does not.
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(3).findViewById(R.id.iv_select).getVisibility());
        // Clicking row 0 clears id 1 and clicking row 3 adds id 4, turning "1,2" into "2,4".
        rows.getChildAt(0).performClick();
        rows.getChildAt(3).performClick();
        select.findViewById(R.id.right_tv).performClick();
        assertTrue(select.isFinishing());
        // Confirming saves "2,4" as the lottery field; the count stays at two and the status stays
        // at 1.
        await(() -> settings().get("lottery").getAsString().equals("2,4"));
        assertEquals("已选2个", text(root, R.id.tv_select_lottery));
        assertEquals(1, settings().get("status").getAsInt());
    }

    @Test
    public void confirmingWithNothingChosenClosesTheScreen() {
        SharedPreferencesUtil.setUID("lot-none");
        // An empty idSelected starts the picker with nothing chosen; confirming still finishes the
        // screen.
        SelectLotteryActivity select = Robolectric.buildActivity(SelectLotteryActivity.class, new Intent().putExtra("idSelected", "")).setup().get();
        RecyclerView rows = select.findViewById(R.id.rv_lottery);
        await(() -> rows.getChildCount() == 4);
        select.findViewById(R.id.right_tv).performClick();
        assertTrue(select.isFinishing());
    }

    @Test
    public void serverRefusesUnknownLotteriesDrawsAndStatuses() throws Exception {
        // Code 1 is the refusal; 99 is neither a known lottery category nor a known draw.
        assertEquals(1, post("lotteryQuery/listSingleLotteryResult", "{\"lotteryCategoryId\":99}").get("code").getAsInt());
        assertEquals(1, post("lotteryQuery/singleLotteryResult", "{\"id\":99}").get("code").getAsInt());
        // A lottery list containing an unknown id is refused even though the rest of the save is
        // well formed.
        assertEquals(1, post("lotteryQuery/set/save", "{\"uid\":\"lot-bad\",\"status\":\"0\",\"lottery\":\"1,99\"}").get("code").getAsInt());
        // A save with no status is refused.
        assertEquals(1, post("lotteryQuery/set/save", "{\"uid\":\"lot-bad\",\"lottery\":\"1\"}").get("code").getAsInt());
        // A complete save succeeds, and the follow-up get shows both fields stored as sent.
        assertEquals(0, post("lotteryQuery/set/save", "{\"uid\":\"lot-bad\",\"status\":\"1\",\"lottery\":\"3\",\"lotteryShow\":\"4\"}").get("code").getAsInt());
        JsonObject saved = post("lotteryQuery/set/get", "{\"uid\":\"lot-bad\"}").getAsJsonObject("data");
        assertEquals("3", saved.get("lottery").getAsString());
        assertEquals("4", saved.get("lotteryShow").getAsString());
    }

    /**
     * Checked exceptions are wrapped so this can be called inside await lambdas, since
     * BooleanSupplier cannot throw.
     */
    private static JsonObject settings() {
        try {
            return post("lotteryQuery/set/get", "{\"uid\":\"lot-set\"}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A single tap on a row, as the list's touch listener reads it. */
    static void tap(RecyclerView list, int row) {
        View child = list.getChildAt(row);
        // Two pixels inside the row's top-left corner, in the list's coordinates, so the touch
        // lands on that row.
        float x = child.getLeft() + 2, y = child.getTop() + 2;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart are read as one tap and not as a drag or
        // a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
