/*
 * Drives the account dialogs as a user would: binding a phone, setting a password and entering a
 * verification code, against StandInServer with a user signed in over HTTP. The @Before step
 * requests an SMS code for a new number, reads that code back through Accounts.smsCode, logs in
 * with it and stores the login in LoginInfo. Tests that hit the network wait in await, which polls
 * a condition while running the main looper so that callbacks posted back to it get delivered.
 */
package com.elrolia.basic.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.elrolia.basic.R;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.base.BaseResultBean;
import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.Utils;

import cn.mc.stub.server.Accounts;
import cn.mc.stub.server.StandInServer;
import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** The account dialogs against the stand-in server, for a user signed in by SMS. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountDialogsTest {
    /**
     * Concrete subclass so Robolectric can build a BaseActivity to own the dialogs.
     */
    public static class Host extends BaseActivity {
    }

    /**
     * Retrofit interface for the two sign-in calls; the relative paths resolve against the base
     * URL of the user API client that HttpManager returns.
     */
    interface SignIn {
        @POST("sms")
        Flowable<BaseResultBean<Object>> sms(@Body String body);

        @POST("login/loginByMobile")
        Flowable<BaseResultBean<LoginBean>> loginByMobile(@Body String body);
    }

    private Host host;

    @Before
    public void signIn() {
        StandInServer.ensureStarted();
        host = Robolectric.buildActivity(Host.class).setup().get();
        Utils.init(host.getApplication());
        SignIn api = HttpManager.getUserHttpApi(host).create(SignIn.class);
        // The last four digits come from System.nanoTime, so the number changes from run to run,
        // and %04d pads them to keep eleven digits; a remainder of 42 gives the suffix 0042.
        String mobile = String.format("1370000%04d", System.nanoTime() % 10000);
        // The SMS request has to come first, because Accounts.smsCode returns the code issued for
        // this number, which loginByMobile then submits; blockingFirst makes both calls
        // synchronous.
        api.sms("{\"mobile\":\"" + mobile + "\",\"type\":\"1\"}").blockingFirst();
        LoginBean login = api.loginByMobile("{\"mobile\":\"" + mobile + "\",\"code\":\"" + Accounts.smsCode(mobile) + "\"}").blockingFirst().getData();
        // Stores the returned login so the dialogs run with a signed-in user.
        LoginInfo.getInstance(host).login(login);
    }

    /**
     * Polls up to 200 times, 20 ms apart, so roughly four seconds at most, idling the main looper
     * each round so posted callbacks run. The final assert uses the latest toast text as its
     * message, so a failure shows what the dialog last reported.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), done.call());
    }

    @Test
    public void bindPhoneSendsTheCodeThenBindsTheNumber() throws Exception {
        final BindPhoneDialog dialog = new BindPhoneDialog(host, null, "更换手机号");
        dialog.show();
        final String mobile = String.format("1390000%04d", System.nanoTime() % 10000);
        ((EditText) dialog.findViewById(R.id.edt_phone)).setText(mobile);
        dialog.findViewById(R.id.tv_code).performClick();
        // A code appearing for the new number proves that tapping tv_code sent the SMS request.
        await(() -> Accounts.smsCode(mobile) != null);
        ((EditText) dialog.findViewById(R.id.edt_code)).setText(Accounts.smsCode(mobile));
        dialog.findViewById(R.id.btn_bind_phone).performClick();
        // The dialog closing is the only sign of a successful bind that the test checks.
        await(() -> !dialog.isShowing());
    }

    @Test
    public void setPasswordChecksThenSends() throws Exception {
        final SetPasswordDialog dialog = new SetPasswordDialog(host, null, "设置密码");
        dialog.show();
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("abcdefgh");
        ((EditText) dialog.findViewById(R.id.et_sure_password)).setText("abcdefgh");
        dialog.findViewById(R.id.btn_sure).performClick();
        // Refusal happens on the click itself, so the check needs no waiting: a password of
        // letters only leaves the dialog open.
        assertTrue("a password without a digit is refused", dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("abcd1234");
        ((EditText) dialog.findViewById(R.id.et_sure_password)).setText("abcd1234");
        dialog.findViewById(R.id.btn_sure).performClick();
        // With a digit present the request goes to the server, and the dialog closes once the
        // answer arrives.
        await(() -> !dialog.isShowing());
    }

    @Test
    public void verificationHandsTheTypedCodeToItsHost() {
        final String[] committed = new String[1];
        VerificationDialog dialog = new VerificationDialog(host, new VerificationDialog.VerificationListener() {
            public void commitVerification(String code) {
                committed[0] = code;
            }

            public void refreshVerification() {
            }

            public void dismissNotif() {
            }
        });
        dialog.show();
        // Confirming with an empty field must not reach commitVerification.
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals(null, committed[0]);
        ((EditText) dialog.findViewById(R.id.input_verification_code)).setText("A1B2");
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("A1B2", committed[0]);
        // The dialog stays open after passing the code on, so closing it is up to the host.
        assertTrue(dialog.isShowing());
    }
}
