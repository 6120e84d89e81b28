/*
 * Checks how a push message becomes a notification and where a click on it leads, for each
 * msgType. It also checks that the vendor click through MipushActivity first starts MainActivity
 * and then reaches the screen it routes to. Each case builds a UMessage, has
 * UmengNotificationListener show it and reads the intent inside its content PendingIntent. The
 * same type and msgParam are then fed to MipushActivity as a JSON body. started drains
 * Robolectric's record of started activities, so each check sees only what the last step started.
 * The test counts RefreshMewMessage posts on EventBus per case. A third test drives the push
 * library's handler with the screen off and steps the looper until the keyguard is enabled again.
 */
package cn.mc.mcxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.push.MipushActivity;
import cn.mc.mcxt.push.UmengNotificationListener;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.ApiConstant;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A push builds a notification opening the screen its msgType names, with what that screen reads; a vendor or notification click routes alike. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class PushRoutingTest {
    static {
        StandInServer.ensureStarted();
    }

    /**
     * MSG is the message list screen, opened by the notifications of types 0 and 15 and by the
     * vendor click of types 0, 15, 16 and 17.
     */
    private static final String EV = "cn.mc.module.event.ui.", MSG = EV + "message.MessageListActivity";
    /**
     * RefreshMewMessage events seen since the current case began; reset at the start of each case.
     */
    private int refreshes;

    /**
     * Registered on EventBus only in the first test, so only its cases count refreshes.
     */
    @Subscribe
    public void onRefresh(RxEvent.RefreshMewMessage e) {
        refreshes++;
    }

    @Test
    public void notificationAndVendorClickOpenTheScreenOfEachType() throws Exception {
        Application app = Host.start();
        // Gives every media source a 3000 ms duration so the shadow player can prepare the type 0
        // sound and report it playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Drains what MainActivity's setup started, so the first case reads only its own intents.
        started(app);
        // Registered after setup, so refresh events posted while MainActivity came up are not
        // counted.
        EventBus.getDefault().register(this);
        // Type 18 with msgParam "101010100,9,3" must yield this URL: the alarm id is the second
        // field (9) and the city id the first (101010100).
        String alarm = ApiConstant.USER_WEATHER_ALARM + "alarmId=9&cityId=101010100";
        // type, msgParam, screen of the notification, extra key and value it carries, screen of the vendor click, refresh posted
        Object[][] cases = {
                {"0", "5,12,3", MSG, null, null, MSG, 1},
                {"15", "5,12,3", MSG, null, null, MSG, 0},
                {"16", "7,12,3", EV + "birthday.ShareBirthdayActivity", "eventid", "7", MSG, 1},
                {"17", "7,12,3", EV + "birthday.ShareBirthdayActivity", "eventid", "7", MSG, 1},
                {"2", "101010100", "cn.mc.module.weather.ui.WeatherActivity", "ids", "101010100", null, 0},
                {"3", "12", "cn.mc.module.festival.ui.FestivalDetailActivity", "id", 12, null, 0},
                {"7", "1", "cn.mc.module.lottery.ui.LotteryActivity", null, null, null, 0},
                {"12", "1", "cn.mc.module.lottery.ui.LotteryActivity", null, null, null, 0},
                {"8", "1", "cn.mc.module.newstock.ui.NewStockListActivity", null, null, null, 0},
                {"13", "1", "cn.mc.module.newstock.ui.NewStockListActivity", null, null, null, 0},
                {"18", "101010100,9,3", "com.elrolia.basic.base.BaseWebActivity", "news_url", alarm, null, 0},
                {"99", "1", MainActivity.class.getName(), null, null, "-", 0},
        };
        // Types 16 and 17 open the share screen with eventid 7, the first msgParam field, while
        // their vendor click goes to MSG. A null vendor column means the vendor click opens the
        // notification's own screen, and "-" means it opens MainActivity only.
        for (Object[] c : cases) {
            String type = (String) c[0];
            refreshes = 0;
            UMessage m = new UMessage();
            m.title = "t" + type;
            m.text = "x";
            m.extra = new HashMap<>();
            m.extra.put("msgType", type);
            m.extra.put("msgParam", (String) c[1]);
            // Only type 0 gets a sound URI, and it is the one case where playback and vibration
            // are checked.
            if (type.equals("0")) m.extra.put("sound", "android.resource://cn.mc.mc/raw/event_girl");
            Notification n = UmengNotificationListener.showNotification(app, m);
            // The type is the assert message so a failure names its case.
            assertEquals(type, "t" + type, n.extras.getString(Notification.EXTRA_TITLE));
            if (type.equals("0")) { // the tone plays and the phone vibrates
                assertTrue(UmengNotificationListener.mPlayer.isPlaying());
                assertTrue(Arrays.equals(UmengNotificationListener.myp, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern()));
            }
            // getSavedIntent gives the intent the PendingIntent wraps without sending it.
            Intent open = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(type, c[2], open.getComponent().getClassName());
            // Case 3 expects the Integer 12, not the string "12", so the id extra must be put as
            // an int.
            if (c[3] != null) assertEquals(type, c[4], open.getExtras().get((String) c[3]));
            // Only types 0, 16 and 17 post a refresh when shown; type 15 opens the same list
            // without one.
            assertEquals(type, c[6], refreshes);
            if (type.equals("18")) { // the push service hands the notification's click over with its own context
                new UmengNotificationListener().dealWithCustomAction(app, m);
                // The started list is read straight after the call, so the web page has to be
                // started synchronously.
                Intent web = started(app).get(0);
                assertEquals(c[2], web.getComponent().getClassName());
                assertEquals(alarm, web.getStringExtra("news_url"));
            }

            // MipushActivity reads msgType and msgParam from the extra object inside its body
            // string; msgParam is spliced into the JSON unescaped.
            Robolectric.buildActivity(MipushActivity.class, new Intent().putExtra("body",
                    "{\"extra\":{\"msgType\":\"" + type + "\",\"msgParam\":\"" + c[1] + "\"}}")).setup();
            List<Intent> started = started(app);
            // A vendor click always starts MainActivity first and the routed screen second.
            assertEquals(type, MainActivity.class.getName(), started.get(0).getComponent().getClassName());
            String clicked = c[5] == null ? open.getComponent().getClassName() : (String) c[5];
            if (clicked.equals("-")) {
                // An unknown type such as 99 routes nowhere beyond the main screen.
                assertEquals(type, 1, started.size());
                continue;
            }
            Intent click = started.get(1);
            assertEquals(type, clicked, click.getComponent().getClassName());
            // Extras are compared only when the vendor click should land on the notification's own
            // screen.
            if (c[5] == null && c[3] != null) assertEquals(type, c[4], click.getExtras().get((String) c[3]));
        }
        Robolectric.buildActivity(MipushActivity.class).setup(); // no body: the main screen only
        List<Intent> started = started(app);
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void vendorClickOfAnAnniversaryWithABareIdOrOfABodyWithoutExtraStillOpensTheApp() throws Exception {
        Application app = Host.start();
        // msgParam "7" has no commas, unlike "7,12,3" above, yet the second start must still be
        // the message list.
        Robolectric.buildActivity(MipushActivity.class, new Intent().putExtra("body", "{\"extra\":{\"msgType\":\"16\",\"msgParam\":\"7\"}}")).setup();
        assertEquals(MSG, started(app).get(1).getComponent().getClassName());
        // A body without extra leaves nothing to route, so MainActivity is the only start.
        Robolectric.buildActivity(MipushActivity.class, new Intent().putExtra("body", "{}")).setup();
        List<Intent> started = started(app);
        assertEquals(1, started.size());
        assertEquals(MainActivity.class.getName(), started.get(0).getComponent().getClassName());
    }

    @Test
    public void aReminderThatWakesTheScreenLocksTheKeyguardAgainAfterTheWake() throws Exception {
        Application app = Host.start();
        // With the screen off, a type 0 push is expected to wake it and lift the keyguard for a
        // while.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        UMessage m = new UMessage();
        m.title = "t0";
        m.text = "x";
        m.extra = new HashMap<>();
        m.extra.put("msgType", "0");
        m.extra.put("msgParam", "5,12,3");
        Field handler = PushAgent.class.getDeclaredField("messageHandler"); // as the push service holds it
        handler.setAccessible(true);
        ((UmengMessageHandler) handler.get(PushAgent.getInstance(app))).getNotification(app, m);
        // The state is read through a newly made lock, relying on the shadow reporting the
        // keyguard state the app's own lock set.
        KeyguardManager.KeyguardLock lock = ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("t");
        assertFalse(shadowOf(lock).isEnabled());
        // The re-lock has to be queued on the main looper within five seconds of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(lock).isEnabled());
    }

    /** The activities started since the last call, first first. */
    private static List<Intent> started(Application app) {
        // getNextStartedActivity hands back the newest intent first, so inserting each at the
        // front leaves the list oldest first.
        List<Intent> all = new ArrayList<>();
        // Intents without a component are dropped, so only explicitly addressed screens are
        // compared.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) if (i.getComponent() != null) all.add(0, i);
        return all;
    }
}
