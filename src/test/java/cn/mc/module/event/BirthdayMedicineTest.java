/*
 * Drives the event module's birthday, anniversary, medicine and blessing screens under
 * EventTestApp, then reads saved records back by their introduce text through
 * EventTestSupport.event. Most tests follow a chain of screens: the intent each screen starts is
 * taken from its shadow and used to build the next activity. Two tests receive EventBus posts into
 * fields of this class. They register only around the click that posts and unregister in finally,
 * so a failing click does not leave the test instance on the bus.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static cn.mc.module.event.EventTestSupport.event;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BlessingsTextActivity;
import cn.mc.module.event.ui.birthday.ToBlessingsTextActivity;
import cn.mc.module.event.bean.request.BirthdayJiNianRiRequestBean;
import cn.mc.module.event.ui.birthday.ShareAnniversaryActivity;
import cn.mc.module.event.ui.birthday.BirthdayAnniversaryDetailActivity;
import cn.mc.module.event.ui.birthday.ShareBirthdayActivity;
import cn.mc.module.event.bean.RepetitiveMode;
import cn.mc.module.event.ui.mediacine.MediacineAcitvity;
import cn.mc.module.event.ui.mediacine.RepetitiveModeActivity;
import cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity;
import cn.mc.module.event.ui.mediacine.TimesMedicineActivity;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class BirthdayMedicineTest {

    /**
     * The id must belong to a TextView, otherwise the cast throws ClassCastException.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addsABirthdayShowsItAndOpensItsShareCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBirthdayAnniversaryActivity.class).putExtra("fromType", 2);
        AddBirthdayAnniversaryActivity add = Robolectric.buildActivity(AddBirthdayAnniversaryActivity.class, intent).setup().get();
        // The contacts permission is granted before the contact entry is tapped. The assertion
        // below expects that tap to start an ACTION_PICK intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        add.findViewById(R.id.edt_introduce).requestFocus();
        RecyclerView presets = add.findViewById(R.id.rv_introduce);
        // The RecyclerView is measured and laid out by hand so it binds view holders.
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        presets.measure(0, 0);
        presets.layout(0, 0, 1080, 2000);
        View contact = ((android.view.ViewGroup) presets.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        // A height above one pixel shows the contact entry actually takes up space and can be
        // tapped.
        assertTrue(contact.getHeight() > 1);
        contact.performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(add).getNextStartedActivity().getAction());
        ((EditText) add.findViewById(R.id.edt_introduce)).setText("外婆");
        // ll_right is the save action in the shared title bar used by every add and edit screen
        // here.
        add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        await(() -> event("外婆") != null);
        JsonObject saved = event("外婆");
        // A birthday is saved with category 1 and type 1, while the anniversary test below expects
        // type 2.
        assertEquals(1, saved.get("category").getAsInt());
        assertEquals(1, saved.get("type").getAsInt());

        // Saving ends by starting the detail screen, so the test waits until an intent has been
        // started before taking it.
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(add); // it has finished after saving, and leaves the bus as its onDestroy would
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(BirthdayAnniversaryDetailActivity.class.getName(), detail.getComponent().getClassName());
        BirthdayAnniversaryDetailActivity screen = Robolectric.buildActivity(BirthdayAnniversaryDetailActivity.class, detail).setup().get();
        await(() -> "外婆".equals(text(screen, R.id.tv_introduce)));
        // The zodiac and star sign come from the birth date the add screen saved by default.
        assertEquals("属马,双子座", text(screen, R.id.tv_zodiac_constellation));

        screen.findViewById(R.id.ll_see).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareBirthdayActivity.class.getName(), share.getComponent().getClassName());
        ShareBirthdayActivity card = Robolectric.buildActivity(ShareBirthdayActivity.class, share).setup().get();
        await(() -> "外婆".equals(text(card, R.id.tv_introduce)));
        // Spaces are removed before matching, and the digit runs are left open because they depend
        // on today's date. A text like "12天后 公历 76周岁生日" would match.
        assertTrue(text(card, R.id.tv_intervalDay).replace(" ", "").matches("\\d+天后公历\\d+周岁生日"));
    }

    @Test
    public void addsAnAnniversaryAndOpensItsShareCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBirthdayAnniversaryActivity.class).putExtra("fromType", 2);
        AddBirthdayAnniversaryActivity add = Robolectric.buildActivity(AddBirthdayAnniversaryActivity.class, intent).setup().get();
        // The anniversary tab changes the saved type to 2.
        add.findViewById(R.id.tv_jinianri).performClick();
        ((EditText) add.findViewById(R.id.edt_introduce)).setText("相识");
        add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        EventBus.getDefault().unregister(add); // it has finished after saving, and leaves the bus as its onDestroy would
        assertEquals(2, event("相识").get("type").getAsInt());
        BirthdayAnniversaryDetailActivity screen = Robolectric.buildActivity(BirthdayAnniversaryDetailActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        await(() -> "相识".equals(text(screen, R.id.tv_introduce)));
        screen.findViewById(R.id.ll_see).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShareAnniversaryActivity.class.getName(), share.getComponent().getClassName());
        ShareAnniversaryActivity card = Robolectric.buildActivity(ShareAnniversaryActivity.class, share).setup().get();
        await(() -> "相识".equals(text(card, R.id.tv_introduce)));
        // An anniversary card counts in years and is expected to end with "周年", unlike the
        // birthday card's "周岁生日".
        assertTrue(text(card, R.id.tv_intervalDay).replace(" ", "").endsWith("周年"));
        assertTrue(text(card, R.id.tv_lunarDate).length() > 0);
    }

    @Test
    public void addsAMedicineReminderAndShowsItsTimes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeMedicineEventActivity.class).putExtra("fromType", 2);
        TakeMedicineEventActivity add = Robolectric.buildActivity(TakeMedicineEventActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_introduce)).setText("钙片");
        add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        await(() -> event("钙片") != null);
        // With nothing picked, the reminder is saved with mode prefix "0_" and three times. The
        // detail screen below lists the same times one per line.
        assertEquals("0_7:30,12:30,19:30", event("钙片").get("remindTimes").getAsString());
        // The patient defaults to "我" when none is chosen.
        assertEquals("我", event("钙片").get("patient").getAsString());

        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        Intent detail = shadowOf(add).getNextStartedActivity();
        assertEquals(MediacineAcitvity.class.getName(), detail.getComponent().getClassName());
        MediacineAcitvity screen = Robolectric.buildActivity(MediacineAcitvity.class, detail).setup().get();
        await(() -> "钙片".equals(text(screen, R.id.tv_introduce)));
        assertEquals("7:30\n12:30\n19:30", text(screen, R.id.tv_remindTimeCounts));
        assertEquals("我", text(screen, R.id.tv_patient));
    }

    /**
     * Builds the times screen already filled with the given times and counts, then confirms it.
     * The test calls this after building an add screen and before saving it, and expects the saved
     * record to carry what was confirmed here.
     */
    private static void pickTimes(String times, String counts) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimesMedicineActivity.class)
                .putExtra(TimesMedicineActivity.REMIND_TIMES, times).putExtra(TimesMedicineActivity.REMIND_COUNTS, counts);
        TimesMedicineActivity screen = Robolectric.buildActivity(TimesMedicineActivity.class, intent).setup().get();
        screen.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
    }

    @Test
    public void medicineTimesComeBackSortedOrAsAnInterval() {
        // Each row is: name, times given, counts given, times expected, counts expected. In the
        // first row, 13:00 and 7:30 come back as "0_7:30,13:00" and the counts "1:0,2:5" come back
        // as "2:5,1:0", so each count moves with its time. The interval row "1_8:00-20:00" with
        // "0:90" is saved unchanged.
        String[][] cases = {{"降糖药", "0_13:00,7:30", "1:0,2:5", "0_7:30,13:00", "2:5,1:0"}, {"眼药水", "1_8:00-20:00", "0:90", "1_8:00-20:00", "0:90"}};
        for (String[] c : cases) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeMedicineEventActivity.class).putExtra("fromType", 0);
            TakeMedicineEventActivity add = Robolectric.buildActivity(TakeMedicineEventActivity.class, intent).setup().get();
            ((EditText) add.findViewById(R.id.edt_introduce)).setText(c[0]);
            pickTimes(c[1], c[2]);
            add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
            await(() -> event(c[0]) != null);
            assertEquals(c[3], event(c[0]).get("remindTimes").getAsString());
            assertEquals(c[4], event(c[0]).get("remindCounts").getAsString());
            // Each case waits for its add screen to finish before the next case builds a new one.
            await(add::isFinishing);
        }
    }

    /**
     * Set by onBlessText when this instance is registered on the bus.
     */
    private String blessText;

    @Subscribe
    public void onBlessText(RxEvent.BlessText text) {
        blessText = text.blessText;
    }

    @Test
    public void blessingsNeedSignInAndTheChosenOneGoesBack() throws Exception {
        // Without a signed-in user the server's reply carries the message "请先登录".
        assertEquals("请先登录", EventTestSupport.post("blessingsText/findAll", "{\"type\":1}").get("message").getAsString());
        EventTestSupport.signIn(false);
        BlessingsTextActivity in = Robolectric.buildActivity(BlessingsTextActivity.class).setup().get();
        RecyclerView list = in.findViewById(R.id.rv_blesstext);
        // The list is expected to load two groups once the user is signed in.
        await(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        // The list is laid out taller than in the other tests so the first group's nested list
        // gets room and a bound holder.
        list.layout(0, 0, 1080, 4000);
        View group = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("给长辈", ((TextView) group.findViewById(R.id.tv_personDesc)).getText().toString());
        RecyclerView texts = group.findViewById(R.id.rv_text);
        texts.measure(0, 0);
        texts.layout(0, 0, 1080, 2000);
        // Registered only for the one click, so this instance receives the BlessText posted when a
        // text is chosen.
        EventBus.getDefault().register(this);
        try {
            texts.findViewHolderForAdapterPosition(1).itemView.performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Picking the second text of the first group posts that text and finishes the list screen.
        assertEquals("生日快乐，愿您天天开心，平安喜乐。", blessText);
        assertTrue(in.isFinishing());

        // The bean asks to bless but carries no phone. Saving should then show the "寿星手机号不能为空"
        // toast and go no further.
        ToBlessingsTextActivity to = Robolectric.buildActivity(ToBlessingsTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToBlessingsTextActivity.class)
                .putExtra("BirthdayJiNianRiRequestBean", new BirthdayJiNianRiRequestBean().setToBless(true).setBeginTime("1950-06-01 09:00").setExtraJson(new com.google.gson.Gson().fromJson(
                        "{\"appellation\":\"外婆\",\"blessText\":\"生日快乐\"}", BirthdayJiNianRiRequestBean.ExtraJson.class)))).setup().get();
        to.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        assertEquals("寿星手机号不能为空", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShortPresetPhoneCannotBeConfirmedByATap() {
        // The preset phone has ten digits, one short of the eleven-digit number the next test
        // enters.
        ToBlessingsTextActivity to = Robolectric.buildActivity(ToBlessingsTextActivity.class, new Intent(RuntimeEnvironment.getApplication(), ToBlessingsTextActivity.class)
                .putExtra("BirthdayJiNianRiRequestBean", new BirthdayJiNianRiRequestBean().setBeginTime("1950-06-01 09:00").setExtraJson(new com.google.gson.Gson().fromJson(
                        "{\"appellation\":\"外婆\",\"blessText\":\"生日快乐\",\"phone\":\"1380013800\"}", BirthdayJiNianRiRequestBean.ExtraJson.class)))).setup().get();
        to.findViewById(R.id.ei_blessPhone).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View sure = dialog.findViewById(R.id.tv_sure);
        // Raw DOWN and UP events are sent instead of performClick, so the tap passes through the
        // button's touch handling. The dialog is expected to stay open.
        sure.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        sure.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue("the ten-digit number was taken", dialog.isShowing());
    }

    @Test
    public void appellationTypedOnTheBlessingScreenIsSavedWithTheBirthday() throws Exception {
        // The signed-in user's id is kept so the server's stored events for that user can be read
        // directly below.
        String user = EventTestSupport.signIn(false).getUser().getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddBirthdayAnniversaryActivity.class).putExtra("fromType", 2);
        AddBirthdayAnniversaryActivity add = Robolectric.buildActivity(AddBirthdayAnniversaryActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.edt_introduce)).setText("王芳");
        add.findViewById(R.id.ei_toBless).performClick();
        ToBlessingsTextActivity to = Robolectric.buildActivity(ToBlessingsTextActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        // The switch is marked pressed before the click, so the change is made the way a finger
        // press makes it.
        android.widget.Switch on = ((cn.mc.module.event.custome.EventItem) to.findViewById(R.id.ei_toBless)).getSwitchBtn();
        on.setPressed(true);
        on.performClick();
        to.findViewById(R.id.ei_blessPhone).performClick();
        ((EditText) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.edt_input)).setText("13800138000");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        ((cn.mc.module.event.custome.EventItem) to.findViewById(R.id.ei_appellation)).getTvRight().setText("舅妈");
        to.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        // Saving the blessing screen finishes it. The add screen then saves the birthday together
        // with that blessing data.
        assertTrue(to.isFinishing());
        add.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        // The await needs both the user's box and at least one stored event, because the first
        // event's extraJson is read next.
        await(() -> cn.mc.stub.server.EventHandlers.BOXES.containsKey(user) && !cn.mc.stub.server.EventHandlers.BOXES.get(user).events.isEmpty());
        JsonObject extra = cn.mc.stub.server.EventHandlers.BOXES.get(user).events.get(0).getAsJsonObject("extraJson");
        assertEquals("舅妈", extra.get("appellation").getAsString());
        assertEquals("13800138000", extra.get("phone").getAsString());

        // the saved birthday opened again from its detail keeps the appellation
        await(() -> shadowOf(add).peekNextStartedActivity() != null);
        // The add screen finished after saving, so it leaves the bus here, as its onDestroy would.
        EventBus.getDefault().unregister(add);
        BirthdayAnniversaryDetailActivity screen = Robolectric.buildActivity(BirthdayAnniversaryDetailActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        await(() -> "王芳".equals(text(screen, R.id.tv_introduce)));
        screen.findViewById(R.id.ll_edit).performClick();
        AddBirthdayAnniversaryActivity edit = Robolectric.buildActivity(AddBirthdayAnniversaryActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.ei_toBless).performClick();
        // Opening the blessing screen from the edit screen passes the bean along, and its
        // appellation must still be the one saved earlier.
        assertEquals("舅妈", ((BirthdayJiNianRiRequestBean) shadowOf(edit).getNextStartedActivity().getSerializableExtra("BirthdayJiNianRiRequestBean")).getExtraJson().getAppellation());
    }

    /**
     * Set by onRepeat when this instance is registered on the bus.
     */
    private RepetitiveMode repeat;

    @Subscribe
    public void onRepeat(RepetitiveMode mode) {
        repeat = mode;
    }

    @Test
    public void weeklyMedicineKeepsOnlyTheDaysItHad() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepetitiveModeActivity.class)
                .putExtra("repetitiveMode", new RepetitiveMode().setFrequency(4).setPer(1).setTimes("4,6"));
        RepetitiveModeActivity screen = Robolectric.buildActivity(RepetitiveModeActivity.class, intent).setup().get();
        assertEquals("每个星期三、五重复", text(screen, R.id.tv_repetitive));
        EventBus.getDefault().register(this);
        try {
            screen.findViewById(com.elrolia.basic.R.id.ll_right).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Confirming without changes posts a RepetitiveMode that keeps the same days and
        // frequency.
        assertEquals("4,6", repeat.getTimes());
        assertEquals(4, repeat.getFrequency());
    }
}
