/*
 * Drives the login screens in Robolectric against StandInServer: SMS login, password login that
 * escalates to a picture code after failures, registration, the two-step password reset, local
 * password rules, and third-party sign-in when no client app is installed. Each test clicks views
 * and then waits with await on a toast, a dialog, or the loginSuccess count. That count is fed by
 * EventBus, so setUp registers the instance before any click and tearDown unregisters it.
 */
package cn.mc.module.login;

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
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import cn.mc.module.login.ui.FirstInActivity;
import cn.mc.module.login.ui.LoginActivity;
import cn.mc.module.login.ui.LoginByPnAndPswActivity;
import cn.mc.module.login.ui.RegisterAndForgetActivity;
import cn.mc.stub.server.Accounts;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.bean.UserInfo;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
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
@Config(application = LoginApp.class)
public class LoginFlowTest {
    /**
     * Counts LoginSuccess events for the current test; a successful flow is expected to raise it
     * to exactly 1, and a refused one to leave it at 0.
     */
    private int loginSuccess;

    @Subscribe
    public void onLogin(RxEvent.LoginSuccess e) {
        loginSuccess++;
    }

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        // Registering before the test body means no LoginSuccess is missed; unregistering in
        // tearDown keeps a finished test's instance from counting a later test's logins.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String toast() {
        // String.valueOf turns a missing toast into "null", so the equals checks in await return
        // false instead of throwing.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /**
     * The "register_or_forget" extra selects the flow, and "before" opens its first step.
     */
    private static Intent flow(String flow) {
        return new Intent(RuntimeEnvironment.getApplication(), RegisterAndForgetActivity.class)
                .putExtra("register_or_forget", flow).putExtra("before_after_register", "before");
    }

    @Test
    public void smsLoginStoresTheLoginAndTheUser() throws Exception {
        String mobile = newMobile();
        // Registered without a password, so this account can only log in with an SMS code.
        register(mobile, null);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.edt_phoneNumber, mobile);
        a.findViewById(R.id.tv_sendCode).performClick();
        await(() -> "验证码发送成功".equals(toast()));
        assertFalse(a.findViewById(R.id.tv_sendCode).isEnabled());

        // Picks a code that is certain to differ from the real one: 111111 if the real code is
        // 000000, otherwise 000000.
        type(a, R.id.edt_verification_code, "000000".equals(Accounts.smsCode(mobile)) ? "111111" : "000000");
        a.findViewById(R.id.btn_login).performClick();
        await(() -> "验证码错误".equals(toast()));

        type(a, R.id.edt_verification_code, Accounts.smsCode(mobile));
        a.findViewById(R.id.btn_login).performClick();
        await(() -> loginSuccess == 1);
        // A successful SMS login is expected to leave a token, the user's mobile in UserInfo, and
        // the mobile in SPUtils.
        assertNotNull(LoginInfo.getInstance(a).getToken());
        assertEquals(mobile, UserInfo.getInstance().getUserInfo().getMobile());
        assertEquals(mobile, SPUtils.getInstance().getString(KeyConstant.IPHONE));
    }

    @Test
    public void passwordLoginAsksForTheKaptchaAfterRepeatedFailures() throws Exception {
        String mobile = newMobile();
        register(mobile, "secret123");
        LoginByPnAndPswActivity a = Robolectric.buildActivity(LoginByPnAndPswActivity.class).setup().get();
        type(a, R.id.edt_phoneNumber, mobile);
        // Three wrong passwords in a row; the toast is reset before each click so await waits for
        // the new toast and not the identical one from the previous attempt.
        for (int i = 0; i < 3; i++) {
            type(a, R.id.edt_password, "wrong12" + i);
            ShadowToast.reset();
            a.findViewById(R.id.btn_login).performClick();
            await(() -> "手机号或密码错误".equals(toast()));
        }
        type(a, R.id.edt_password, "secret123");
        // After the three failures, even the right password brings up the picture-code dialog
        // instead of logging in.
        a.findViewById(R.id.btn_login).performClick();
        // the kaptcha dialog, not the loading dialog that may show last
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.input_verification_code) != null);
        // The dialog is captured once and reused for both the wrong and the right attempt.
        Dialog dialog = ShadowDialog.getLatestDialog();

        // the dialog loads the image from userBaseUrl "kaptcha?mobile=", which makes the server's code
        assertTrue(a.getVerificationUrl().startsWith(ApiConstant.userBaseUrl + "kaptcha?mobile="));
        // Waits until the server has made a picture code for this mobile, which happens when the
        // dialog loads its image.
        await(() -> Accounts.kaptcha(mobile) != null);
        ((EditText) dialog.findViewById(com.elrolia.basic.R.id.input_verification_code)).setText("0000");
        dialog.findViewById(com.elrolia.basic.R.id.tv_confirm).performClick();
        await(() -> "图形验证码错误".equals(toast()));

        // The code is read again at the moment it is typed rather than reusing a value from before
        // the wrong attempt.
        await(() -> Accounts.kaptcha(mobile) != null);
        ((EditText) dialog.findViewById(com.elrolia.basic.R.id.input_verification_code)).setText(Accounts.kaptcha(mobile));
        dialog.findViewById(com.elrolia.basic.R.id.tv_confirm).performClick();
        await(() -> loginSuccess == 1);
        // A correct picture code closes the dialog and completes the login.
        assertFalse(dialog.isShowing());
        assertEquals(mobile, UserInfo.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void registerThenResetThePasswordInTwoSteps() throws Exception {
        String mobile = newMobile();
        // Registration through the first step of the register flow, using an SMS code; completing
        // it counts as a login.
        RegisterAndForgetActivity r = Robolectric.buildActivity(RegisterAndForgetActivity.class, flow("register")).setup().get();
        assertEquals("欢迎注册", ((TextView) r.findViewById(R.id.tv_title)).getText().toString());
        type(r, R.id.edt_phoneNumber, mobile);
        r.findViewById(R.id.tv_sendCode).performClick();
        // Waits for both the server-side code and the toast, since the code is needed for the next
        // step.
        await(() -> Accounts.smsCode(mobile) != null && "验证码发送成功".equals(toast()));
        type(r, R.id.edt_verification_code, Accounts.smsCode(mobile));
        r.findViewById(R.id.btn_register).performClick();
        await(() -> loginSuccess == 1);
        assertEquals(mobile, UserInfo.getInstance().getUserInfo().getMobile());

        RegisterAndForgetActivity one = Robolectric.buildActivity(RegisterAndForgetActivity.class, flow("forget_pwd")).setup().get();
        type(one, R.id.edt_phoneNumber, mobile);
        one.findViewById(R.id.tv_sendCode).performClick();
        await(() -> Accounts.smsCode(mobile) != null && "验证码发送成功".equals(toast()));
        type(one, R.id.edt_verification_code, Accounts.smsCode(mobile));
        one.findViewById(R.id.btn_register).performClick();
        // Confirming the code in step one starts another activity and finishes this one.
        await(() -> shadowOf(one).peekNextStartedActivity() != null);
        assertTrue(one.isFinishing());

        // The intent that step one started is replayed into a new activity, which acts as step
        // two.
        RegisterAndForgetActivity two = Robolectric.buildActivity(RegisterAndForgetActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
        assertFalse(two.isFinishing());
        type(two, R.id.edt_password, "newpass99");
        type(two, R.id.edt_confirm_password, "newpass99");
        two.findViewById(R.id.btn_confirm).performClick();
        await(() -> "保存成功，请使用新密码登陆".equals(toast()));
        // The new password is checked by logging in on the server directly; code 0 means success.
        assertEquals(0, post("login/loginByPassword", "mobile", mobile, "password", "newpass99").get("code").getAsInt());
    }

    @Test
    public void theNewPasswordNeedsLengthLetterDigitAndTheSameConfirmation() {
        // Step two is built directly with a made-up phone and code, because these checks happen
        // before any request is sent.
        Intent step2 = flow("forget_pwd").putExtra("before_after_register", "after")
                .putExtra("register_phone", newMobile()).putExtra("register_code", "123456");
        RegisterAndForgetActivity two = Robolectric.buildActivity(RegisterAndForgetActivity.class, step2).setup().get();
        // Each row holds a password, its confirmation, and the expected toast: five characters
        // (too short), letters only, digits only, and a confirmation that differs by one digit.
        String[][] cases = {{"abc12", "abc12", "密码长度为8到32位"}, {"abcdefgh", "abcdefgh", two.getString(R.string.pwd_must_letter_and_number)},
                {"12345678", "12345678", two.getString(R.string.pwd_must_letter_and_number)}, {"abcd1234", "abcd1235", two.getString(R.string.pwd_not_like_pwd)}};
        for (String[] c : cases) {
            type(two, R.id.edt_password, c[0]);
            type(two, R.id.edt_confirm_password, c[1]);
            two.findViewById(R.id.btn_confirm).performClick();
            // No await is needed, since validation fails before any request and the toast is
            // already shown when performClick returns.
            assertEquals(c[2], toast());
        }
    }

    @Test
    public void thirdPartySignInHereIsNotInstalledOrRefused() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // None of the three client apps is installed under Robolectric, so each click shows its
        // toast at once.
        a.findViewById(R.id.iv_qq).performClick();
        assertEquals("你的手机尚未安装QQ", toast());
        a.findViewById(R.id.iv_weibo).performClick();
        assertEquals("你的手机尚未安装新浪微博", toast());
        a.findViewById(R.id.iv_wechat).performClick();
        assertEquals("您还未安装微信客户端", toast());
        // Sends the broadcast that carries a WeChat code, using a code the server does not know,
        // so the server refuses it.
        a.sendBroadcast(new Intent(KeyConstant.WX_CODE_BROADCAST).putExtra(KeyConstant.WX_CODE, "unknown-code"));
        await(() -> "授权无效，请重新授权".equals(toast()));

        // first_type "1" opens the first-time screen for WeChat sign-in, as the title check
        // confirms.
        Intent first = new Intent(a, FirstInActivity.class).putExtra("first_type", "1");
        FirstInActivity f = Robolectric.buildActivity(FirstInActivity.class, first).setup().get();
        assertEquals("您是首次使用微信登录", ((TextView) f.findViewById(R.id.title)).getText().toString());
        f.findViewById(R.id.rl_create_account).performClick();
        await(() -> "第三方授权已失效，请重新授权".equals(toast()));
        // None of the refused third-party steps may post a LoginSuccess event.
        assertEquals(0, loginSuccess);
        f.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(f.isFinishing());
    }
}
