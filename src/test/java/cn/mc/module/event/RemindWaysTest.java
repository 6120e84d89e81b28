/*
 * Exercises the reminder-way switches and phone binding on MoreRemindActivity. Signed out, turning
 * off the app reminder is refused with a toast, and the SMS switch flips back with a dialog saying
 * that login is needed. After signIn, a zero balance flips SMS back again and the dialog's confirm
 * opens BuyServicePackageActivity, where buying without WeChat only shows a toast and records no
 * order. The second test points userBaseUrl at a closed port and expects each phone-binding
 * request to close its loading dialog and show the network-error toast.
 */
package cn.mc.module.event;

import static cn.mc.module.event.EventTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import cn.mc.module.event.bean.RemindBean;
import cn.mc.module.event.custome.EventItem;
import cn.mc.module.event.ui.more.BuyServicePackageActivity;
import cn.mc.module.event.ui.more.MoreRemindActivity;
import cn.mc.stub.server.Pay;

import com.elrolia.basic.bean.LoginBean;
import com.elrolia.basic.bean.LoginInfo;
import com.elrolia.basic.constants.ApiConstant;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = EventTestApp.class)
public class RemindWaysTest {

    /**
     * Every open passes the same RemindBean; idling 600 ms of main-looper time lets the screen's
     * delayed work run before the checks.
     */
    private static MoreRemindActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreRemindActivity.class)
                .putExtra("remind", new RemindBean(1, 0, 0, 0, 1, "默认", 0));
        MoreRemindActivity activity = Robolectric.buildActivity(MoreRemindActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        return activity;
    }

    /**
     * Returns the switch after turning it on, so callers can see whether the activity turned it
     * back off.
     */
    private static Switch sms(MoreRemindActivity activity) {
        Switch s = ((EventItem) activity.findViewById(R.id.ei_send_sms_remind)).getSwitchBtn();
        s.setChecked(true);
        return s;
    }

    @Test
    public void smsRemindersNeedSignInAndAPaidBalance() throws Exception {
        LoginInfo.getInstance(RuntimeEnvironment.getApplication()).exitLogin();
        MoreRemindActivity out = open();
        Switch app = ((EventItem) out.findViewById(R.id.ei_app_remind)).getSwitchBtn();
        // With the app reminder as the only way left, turning it off is undone at once.
        app.setChecked(false);
        assertTrue(app.isChecked());
        assertEquals("至少保留一种提醒方式", ShadowToast.getTextOfLatestToast());
        // The switch's left edge lies past half of its parent's width, so it sits on the right
        // side of the row.
        assertTrue(app.getLeft() > ((android.view.View) app.getParent()).getWidth() / 2);
        assertFalse(sms(out).isChecked());
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.txt_description)).getText().toString().contains("需要登录"));

        // Each call registers a new random 137 number, so runs never reuse an account; bindPhone
        // true keeps the binding step out of this flow.
        LoginBean login = EventTestSupport.signIn(true);

        MoreRemindActivity in = open();
        // The balance text comes from the server after sign-in, so the test waits for it before
        // touching SMS.
        await(() -> ((EventItem) in.findViewById(R.id.ei_balance)).getTvRightStr().equals("余额0次"));
        assertFalse(sms(in).isChecked());
        ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.btn_sure).performClick();
        // The buy screen is started on the application, so the intent is taken from the
        // application's started-activity queue.
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BuyServicePackageActivity.class.getName(), buy.getComponent().getClassName());

        BuyServicePackageActivity shop = Robolectric.buildActivity(BuyServicePackageActivity.class, buy).setup().get();
        LinearLayout packages = shop.findViewById(R.id.ll_shop);
        await(() -> packages.getChildCount() == 3);
        await(() -> "0次".equals(((EventItem) shop.findViewById(R.id.tv_balance)).getTvRightStr()));
        assertEquals("30短信", ((TextView) packages.getChildAt(0).findViewById(R.id.tv_package)).getText().toString());
        packages.getChildAt(0).findViewById(R.id.btn_shop).performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(com.elrolia.basic.R.string.no_install_weixin), ShadowToast.getTextOfLatestToast());
        // With no WeChat installed the purchase stops at the toast, so the server holds no order
        // for this user.
        assertTrue(Pay.orders(login.getUser().getId()).isEmpty());
    }

    @Test
    public void aPhoneBindingThatCannotReachTheServerClosesItsLoadingAndSaysSo() throws Exception {
        // Signing in with bindPhone false keeps phone binding open for this test.
        EventTestSupport.signIn(false);
        MoreRemindActivity in = open();
        in.findViewById(R.id.ei_phone).performClick();
        Dialog bind = ShadowDialog.getLatestDialog();
        ((EditText) bind.findViewById(com.elrolia.basic.R.id.edt_phone)).setText("13800138000");
        ((EditText) bind.findViewById(com.elrolia.basic.R.id.edt_code)).setText("1234");
        String server = ApiConstant.userBaseUrl;
        int closedPort;
        // Port 0 picks a free loopback port; closing the socket right after leaves a port that
        // refuses connections.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = s.getLocalPort();
        }
        // Only the first ":port/" part of the URL changes, so host and path stay as they were.
        ApiConstant.userBaseUrl = server.replaceFirst(":\\d+/", ":" + closedPort + "/");
        try {
            // The code request and the bind button are each checked in turn.
            for (int button : new int[]{com.elrolia.basic.R.id.tv_code, com.elrolia.basic.R.id.btn_bind_phone}) {
                // Toasts are reset so the latest toast comes from this click alone.
                ShadowToast.reset();
                bind.findViewById(button).performClick();
                Dialog loading = ShadowDialog.getLatestDialog();
                // The latest dialog must be a new loading dialog, not the bind dialog, and must be
                // showing.
                assertTrue(loading != bind && loading.isShowing());
                await(() -> !loading.isShowing());
                assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            // userBaseUrl is a static field shared with other tests, so it is restored in finally
            // even when an assertion fails.
            ApiConstant.userBaseUrl = server;
        }
    }
}
