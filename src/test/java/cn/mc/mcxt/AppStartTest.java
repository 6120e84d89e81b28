/*
 * Drives the first and second start of McApp through SplashActivity against the StandInServer. On
 * the first start, the test waits for the splash to store a UID, checks that the server's device
 * record holds the same IDFA, and then expects main to start. On the second start, it advances the
 * main looper through the banner config and the splash's waits, checks the skip button's count,
 * and taps it. next drops started intents without a component and returns the next class name, or
 * null when none is pending.
 */
package cn.mc.mcxt;

import static cn.mc.module.login.AccountFixture.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.stub.server.Shell;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** McApp starts, the splash registers the device and opens the main screen; the next start counts down the banner and skips. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class AppStartTest {
    static {
        StandInServer.ensureStarted();
    }

    static String next(Application app) {
        Intent i;
        do {
            i = shadowOf(app).getNextStartedActivity();
        } while (i != null && i.getComponent() == null);
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void splashRegistersDeviceThenMainAndBannerCountsDownToSkip() throws Exception {
        Application app = Host.start();
        // The first-launch flag has to be set by start-up itself, before any splash exists.
        assertTrue(SPUtils.getInstance().getBoolean("first_in", false));
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> !SharedPreferencesUtil.getUID(app).isEmpty());
        String uid = SharedPreferencesUtil.getUID(app);
        // The server's device table is keyed by the UID the app stored, so this lookup shows that
        // registration reached the server with the app's IDFA.
        assertEquals(SharedPreferencesUtil.getIDFA(app), Shell.DEVICES.get(uid).idfa);
        await(() -> MainActivity.class.getName().equals(next(app)));

        // registered now: the splash asks for its banner config and counts down over the picture
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Button skip = splash.findViewById(R.id.jump_splash);
        // Real time is used because the config answer comes from another thread. The looper is
        // idled in a loop for 1.5 s, so the reply is handled as soon as it is posted.
        long until = System.currentTimeMillis() + 1500; // the config arrives, then the splash's 2 s wait ends
        while (System.currentTimeMillis() < until) shadowOf(Looper.getMainLooper()).idle();
        // Then 2.1 s of looper time carry the splash past its 2 s wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        await(() -> skip.getVisibility() == View.VISIBLE);
        // After a further 1.1 s the label must read the 2 count, and no activity may have been
        // started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("2 跳过", skip.getText().toString());
        assertEquals(null, next(app));
        skip.performClick();
        // The skip tap opens the main screen at once.
        assertEquals(MainActivity.class.getName(), next(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(null, next(app)); // the count-down was cancelled: no second start
    }
}
