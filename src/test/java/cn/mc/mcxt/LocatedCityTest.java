/*
 * Drives a cold start from SplashActivity to MainActivity against StandInServer, then checks what
 * the server recorded for the device's uid once Host's repeating location fix has been geocoded.
 * Host.start has to run before any activity is built, so permissions, network and the location
 * provider are ready. Robolectric only records a started intent, so MainActivity is set up by hand
 * after the splash screen has asked for it.
 */
package cn.mc.mcxt;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.stub.server.Shell;
import cn.mc.stub.server.StandInServer;
import cn.mc.stub.server.WeatherHandlers;

import com.elrolia.basic.utils.SharedPreferencesUtil;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** On a cold start the host's location fix arrives once the main screen is open, which saves the located city. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class LocatedCityTest {
    static {
        // Runs when the test class is initialised, ahead of any request the app makes in the test
        // body.
        StandInServer.ensureStarted();
    }

    @Test
    public void coldStartSavesTheLocatedCityAsTheFirstFollowed() throws Exception {
        // Host.start grants the requested permissions, posts the connected network and begins
        // posting a fixed network fix every second on the main looper.
        Application app = Host.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The wait ends once AppStartTest.next reports MainActivity's class name, meaning the
        // splash screen has handed over.
        await(() -> MainActivity.class.getName().equals(AppStartTest.next(app)));
        Robolectric.buildActivity(MainActivity.class).setup();
        // The uid keys both the server's saved locations and its list of followed cities.
        String uid = SharedPreferencesUtil.getUID(app);
        await(() -> !WeatherHandlers.card(uid).isEmpty()); // the stand-in keeps the location, then follows its city
        // Host's geocoder answers 浙江省 and 杭州市, and the saved province and city lack that final
        // character, while the district name is kept whole.
        assertEquals("浙江", Shell.LOCATIONS.get(uid).get("province").getAsString());
        assertEquals("杭州", Shell.LOCATIONS.get(uid).get("city").getAsString());
        assertEquals("西湖区", Shell.LOCATIONS.get(uid).get("name").getAsString());
        assertEquals("30.25", Shell.LOCATIONS.get(uid).get("lat").getAsString());
        Map<?, ?> first = (Map<?, ?>) WeatherHandlers.card(uid).get(0);
        // The first followed city is the located one, which localFlag 1 marks.
        assertEquals("杭州", first.get("city"));
        assertEquals(1, first.get("localFlag"));
    }
}
