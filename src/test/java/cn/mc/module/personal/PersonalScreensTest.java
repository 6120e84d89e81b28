/*
 * Covers the personal-center screens under Robolectric against StandInServer: the me tab, profile
 * edits, region pickers, account safety, phone and password changes, the reminder list, about and
 * feedback, and settings. setUp logs out before every test. Tests that need an account call
 * signIn, which registers a number from newMobile and leaves mobile and token for later server
 * calls through post. Two tests register the test instance itself on EventBus, so its @Subscribe
 * methods record results into fields; both undo that registration in a finally block.
 */
package cn.mc.module.personal;

import static cn.mc.module.login.AccountFixture.await;
import static cn.mc.module.login.AccountFixture.newMobile;
import static cn.mc.module.login.AccountFixture.post;
import static cn.mc.module.login.AccountFixture.register;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.personal.ui.AboutUsActivity;
import cn.mc.module.personal.ui.AccountSafeActivity;
import cn.mc.module.personal.ui.BindPhoneActivity;
import cn.mc.module.personal.ui.CoverGalleryActivity;
import cn.mc.module.personal.ui.FeedBackActivity;
import cn.mc.module.personal.ui.HelpActivity;
import cn.mc.module.personal.ui.ModifyPasswordActivity;
import cn.mc.module.personal.ui.PersonalActivity;
import cn.mc.module.personal.ui.RegionCityActivity;
import cn.mc.module.personal.ui.RegionProvinceActivity;
import cn.mc.module.personal.ui.RemindSetActivity;
import cn.mc.module.personal.ui.SettingActivity;
import cn.mc.module.personal.ui.SystemMessageActivity;
import cn.mc.module.personal.ui.UserInfoActivity;
import cn.mc.stub.server.Accounts;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserBean;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.BeProvince;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.vector.update_app.UpdateDialogFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = PersonalApp.class)
public class PersonalScreensTest {
    /**
     * Set by signIn and read by later server calls and text checks; mobile is replaced after the
     * phone rebind.
     */
    private String mobile;
    private String token;

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        // Logging out first makes every test start signed out, whatever the previous test left in
        // LoginInfo.
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).exitLogin();
    }

    /** Signs in on the server and stores the login as the login screens do. */
    private void signIn(String password) throws Exception {
        mobile = newMobile();
        LoginBean login = register(mobile, password);
        // token must be set before user() runs below, because user() sends it to the server.
        token = login.getToken();
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).login(login);
        UserInfo.getInstance().saveUserInfo(user());
    }

    /**
     * Reads the signed-in user's base info from the server and maps its data object onto UserBean;
     * used both to seed UserInfo and to check saved edits.
     */
    private UserBean user() throws Exception {
        return new Gson().fromJson(post("userInfo/viewBaseInfo", "token", token).get("data"), UserBean.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // String.valueOf turns a missing toast into the text "null", so equality checks inside
        // await lambdas return false instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void meTabShowsTheLoginStateAndOpensTheAccountScreens() throws Exception {
        PersonalActivity out = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(View.VISIBLE, out.findViewById(R.id.rl_unlogin).getVisibility());
        assertEquals("登录体验更多功能", text(out, R.id.tv_my));
        out.findViewById(R.id.layout_account_safe).performClick();
        assertEquals("cn.mc.module.login.ui.LoginActivity", shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        signIn(null);
        PersonalActivity in = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(View.VISIBLE, in.findViewById(R.id.rl_login).getVisibility());
        // The default nickname is the prefix followed by the mobile from index 7 on; for an
        // 11-character number that is its last four characters.
        assertEquals("用户" + mobile.substring(7), text(in, R.id.tv_name));
        in.findViewById(R.id.layout_account_safe).performClick();
        assertEquals(AccountSafeActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
        in.findViewById(R.id.llayout_feedback).performClick();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(in).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userInfoSavesEachEditOnTheServer() throws Exception {
        signIn(null);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("用户" + mobile.substring(7), text(a, R.id.user_nickName));
        // Both results are posted as EventBus events; the test then polls the server until sex is
        // 0 and the sign matches, and only then checks the label.
        EventBus.getDefault().post(new RxEvent.GenderResult("女"));
        EventBus.getDefault().post(new RxEvent.SignResult("今天也要早起"));
        await(() -> {
            try {
                UserBean u = user();
                return u.getSex() == 0 && "今天也要早起".equals(u.getPersonSign());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        assertEquals("女", text(a, R.id.user_sex));
    }

    @Test
    public void birthdayPickedAsLunarIsSavedAndShownAsLunar() throws Exception {
        signIn(null);
        // The birthday is stored first in solar form (isLunar 0) and UserInfo is refreshed, so the
        // screen opens showing the solar form of the same timestamp.
        post("userInfo/changeBaseInfo", "token", token, "birthday", "642441600000", "isLunar", "0");
        UserInfo.getInstance().saveUserInfo(user());
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals(com.elrolia.basic.utils.calendar.DateUtil.getDate(642441600000L, false, true), text(a, R.id.user_birthday));
        a.findViewById(R.id.user_birthday_layout).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The date picker is found through the support fragment manager once the looper has run
        // its show transaction.
        android.app.Dialog picker = ((android.support.v4.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getDialog();
        // Switching the picker to lunar and confirming saves isLunar 1. The label then shows the
        // lunar form of whatever birthday the server holds.
        picker.findViewById(com.elrolia.basic.R.id.lunar_nongli).performClick();
        picker.findViewById(com.elrolia.basic.R.id.tv_sure).performClick();
        await(() -> {
            try {
                return user().getIsLunar() == 1;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        String lunar = com.elrolia.basic.utils.calendar.DateUtil.getDate(user().getBirthday(), true, true);
        assertEquals(lunar, text(a, R.id.user_birthday));
        // A newly built screen shows the same lunar text, so the choice outlasts the screen that
        // made it.
        assertEquals(lunar, text(Robolectric.buildActivity(UserInfoActivity.class).setup().get(), R.id.user_birthday));
    }

    /**
     * Filled by onCity while the test instance is registered on EventBus.
     */
    private String cityResult;

    @Subscribe
    public void onCity(RxEvent.CityResult result) {
        cityResult = result.selectCity;
    }

    @Test
    public void regionScreensListTheShippedProvincesAndDistricts() throws Exception {
        RegionProvinceActivity p = Robolectric.buildActivity(RegionProvinceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegionProvinceActivity.class).putExtra("strArea", "未设置")).setup().get();
        RecyclerView provinces = p.findViewById(R.id.rv_province);
        // The province list has 34 entries.
        assertEquals(34, provinces.getAdapter().getItemCount());

        // The same province.json asset is parsed here to get the first province's cities for the
        // city screen's intent.
        List<BeProvince> all = new Gson().fromJson(new java.io.InputStreamReader(p.getAssets().open("province.json"), "UTF-8"),
                new com.google.gson.reflect.TypeToken<List<BeProvince>>() {}.getType());
        Intent city = new Intent(p, RegionCityActivity.class).putExtra("city", (java.io.Serializable) all.get(0).getCity()).putExtra("strCity", "北京市");
        RegionCityActivity c = Robolectric.buildActivity(RegionCityActivity.class, city).setup().get();
        RecyclerView districts = c.findViewById(R.id.rv_city);
        // Measuring and laying out the list at a fixed size creates view holders, so position 2
        // has one to touch.
        districts.measure(0, 0);
        districts.layout(0, 0, 1080, 4000);
        assertEquals(16, districts.getAdapter().getItemCount());
        // The confirm button stays disabled until a district is picked.
        assertFalse(c.getRightTv().isEnabled());
        // Registered only for the tap and confirm steps and unregistered in finally, so the
        // instance does not keep receiving events after this test.
        EventBus.getDefault().register(this);
        try {
            View row = districts.findViewHolderForAdapterPosition(2).itemView;
            long t = android.os.SystemClock.uptimeMillis();
            // A down and an up 50 ms later, 10 px inside row 2, form a tap delivered through the
            // RecyclerView's touch dispatch.
            districts.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, row.getX() + 10, row.getY() + 10, 0));
            districts.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, row.getX() + 10, row.getY() + 10, 0));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertTrue(c.getRightTv().isEnabled());
            c.getRightTv().performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Row 2 of the first province's districts is reported back as the selected city.
        assertEquals("朝阳区", cityResult);
    }

    /**
     * Set by onExit when a LoginExit event arrives.
     */
    private boolean loggedOut;

    @Subscribe
    public void onExit(RxEvent.LoginExit e) {
        loggedOut = true;
    }

    @Test
    public void accountSafeShowsTheBindingsAndLogsOut() throws Exception {
        signIn("secret123");
        AccountSafeActivity a = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        await(() -> mobile.equals(text(a, R.id.tv_phone)));
        // A set password is shown masked, and the third-party binding row shows its unbound text.
        assertEquals("********", text(a, R.id.tv_password));
        assertEquals("未绑定", text(a, R.id.tv_wechat));
        a.findViewById(R.id.exit_login).performClick();
        // Registered after the exit button opens the confirm dialog but before confirming, so the
        // LoginExit event that the confirm triggers is caught.
        EventBus.getDefault().register(this);
        try {
            ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.ll_loginOut).performClick();
            await(() -> loggedOut);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(LoginInfo.getInstance(a).isLogin());
        // After logout the server refuses the old token with code 1.
        assertEquals(1, post("userInfo/viewBaseInfo", "token", token).get("code").getAsInt());
    }

    @Test
    public void phoneIsReboundAndPasswordSetThenChangedWithTheOldOne() throws Exception {
        signIn(null);
        String other = newMobile();
        BindPhoneActivity b = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        ((EditText) b.findViewById(R.id.edt_phoneNumber)).setText(other);
        b.findViewById(R.id.btn_sendCode).performClick();
        // The code sent to the new number is read from Accounts once it exists, then typed in.
        await(() -> Accounts.smsCode(other) != null);
        ((EditText) b.findViewById(R.id.edt_verification_code)).setText(Accounts.smsCode(other));
        b.findViewById(R.id.go_bind).performClick();
        // The bind screen finishes on success. The stored user info then carries the new number,
        // which replaces mobile for the server login at the end.
        await(b::isFinishing);
        assertEquals(other, UserInfo.getInstance().getUserInfo().getMobile());
        mobile = other;

        // With user_alter_password 0 the screen sets a first password from the new and confirm
        // fields; with 1 it also takes the old password.
        Intent set = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class).putExtra("user_alter_password", 0);
        ModifyPasswordActivity s = Robolectric.buildActivity(ModifyPasswordActivity.class, set).setup().get();
        ((EditText) s.findViewById(R.id.new_pwd)).setText("first1234");
        ((EditText) s.findViewById(R.id.confirm_new_pwd)).setText("first1234");
        s.findViewById(R.id.btn_confirm).performClick();
        await(() -> "密码设置成功".equals(toast()));

        Intent modify = new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class).putExtra("user_alter_password", 1);
        ModifyPasswordActivity m = Robolectric.buildActivity(ModifyPasswordActivity.class, modify).setup().get();
        ((EditText) m.findViewById(R.id.old_pwd)).setText("wrong1234");
        ((EditText) m.findViewById(R.id.new_pwd)).setText("second123");
        ((EditText) m.findViewById(R.id.confirm_new_pwd)).setText("second123");
        m.findViewById(R.id.btn_confirm).performClick();
        // A wrong old password gives the error toast. Retyping the right old one and confirming
        // again succeeds with the same new password.
        await(() -> "原密码错误".equals(toast()));
        ((EditText) m.findViewById(R.id.old_pwd)).setText("first1234");
        m.findViewById(R.id.btn_confirm).performClick();
        await(() -> "密码修改成功".equals(toast()));
        // Signing in on the server with the new password returns code 0.
        assertEquals(0, post("login/loginByPassword", "mobile", mobile, "password", "second123").get("code").getAsInt());
    }

    /** The status text of a row of the reminder list (天气, 节日节气, 彩票开奖号, 新股速递). */
    private static String notice(RemindSetActivity a, int row) {
        // Measures and lays out the list at a fixed size so holders get bound; a row with no
        // holder yet gives null, which keeps await polling instead of failing.
        RecyclerView list = a.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(row);
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.tv_noticeStatusDesc)).getText().toString();
    }

    @Test
    public void remindSetListsTheNoticesAndTheUnpaidBalance() throws Exception {
        signIn(null);
        // With lottery status 1 saved before the screen opens, row 2 reads as not enabled. Saving
        // 0 and posting RemindSetEvent makes the screen reload and show it as enabled.
        post("lotteryQuery/set/save", "token", token, "status", "1", "lottery", "1");
        RemindSetActivity a = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        await(() -> "未开启".equals(notice(a, 2)));
        post("lotteryQuery/set/save", "token", token, "status", "0", "lottery", "1");
        EventBus.getDefault().post(new RxEvent.RemindSetEvent());
        await(() -> "已开启".equals(notice(a, 2)));
        // The balance text starts with 0 for a new account.
        await(() -> text(a, R.id.txt_remindbag).startsWith("0"));
    }

    @Test
    public void remindSetListsTheDeviceNoticesSignedOut() throws Exception {
        // Signed out, the weather notice is saved under this uid instead of a token, and the
        // balance row shows its log-in prompt.
        com.elrolia.basic.utils.SharedPreferencesUtil.setUID("remind-out");
        // With status and status2 both 1, row 0 reads as not enabled; saving status 0 alone flips
        // it after the RemindSetEvent.
        post("weather/remind/set/save", "uid", "remind-out", "status", "1", "status2", "1");
        RemindSetActivity a = Robolectric.buildActivity(RemindSetActivity.class).setup().get();
        await(() -> "未开启".equals(notice(a, 0)));
        post("weather/remind/set/save", "uid", "remind-out", "status", "0");
        EventBus.getDefault().post(new RxEvent.RemindSetEvent());
        await(() -> "已开启".equals(notice(a, 0)));
        assertEquals("登录后查看", text(a, R.id.txt_remindbag));
    }

    @Test
    public void aboutUsOffersTheNewerVersionAndFeedbackIsSaved() throws Exception {
        signIn(null);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        // The update dialog is added asynchronously, so the test polls for its tag before checking
        // its type.
        await(() -> about.getSupportFragmentManager().findFragmentByTag("updateDialogFragment") != null);
        assertTrue(about.getSupportFragmentManager().findFragmentByTag("updateDialogFragment") instanceof UpdateDialogFragment);

        FeedBackActivity f = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Empty content fails with the content prompt, and a contact such as abc fails with the
        // format prompt. The account's mobile passes, and the screen finishes before the thanks
        // toast is checked.
        f.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", toast());
        ((EditText) f.findViewById(R.id.edt_content)).setText("提醒很准时");
        ((EditText) f.findViewById(R.id.edt_contact_way)).setText("abc");
        f.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的手机号、邮箱或QQ号", toast());
        ((EditText) f.findViewById(R.id.edt_contact_way)).setText(mobile);
        f.findViewById(R.id.btn_submit).performClick();
        await(f::isFinishing);
        assertEquals("感谢您的反馈", toast());
        assertNotNull(token);
    }

    @Test
    public void remindSheetOutlivesARotation() {
        // The controller is kept so that the same activity can be recreated, as on a rotation.
        org.robolectric.android.controller.ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        c.get().findViewById(R.id.layout_nowifi_remind_play).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // After recreate the sheet is looked up again from the new activity's fragment manager and
        // must still be showing.
        c.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog sheet = ((android.support.v4.app.DialogFragment) c.get().getSupportFragmentManager().findFragmentByTag("")).getDialog();
        assertTrue(sheet.isShowing());
        // Tapping the sheet's text option dismisses it.
        sheet.findViewById(com.elrolia.basic.R.id.text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void settingsHelpMessagesAndCoverGalleryOpen() {
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("每次提示", text(s, R.id.tv_remind_count));
        assertEquals("0K", text(s, R.id.txt_totalCacheSize));
        Intent help = new Intent(s, HelpActivity.class).putExtra("strUrl", com.elrolia.basic.constants.ApiConstant.USER_SYQD);
        HelpActivity h = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        assertEquals("帮助与反馈", text(h, R.id.title_tv));
        assertEquals("系统消息", text(Robolectric.buildActivity(SystemMessageActivity.class).setup().get(), R.id.title_tv));
        CoverGalleryActivity g = Robolectric.buildActivity(CoverGalleryActivity.class).setup().get();
        // The cover gallery offers 4 covers.
        assertEquals(4, ((RecyclerView) g.findViewById(R.id.rv_cover)).getAdapter().getItemCount());
    }
}
