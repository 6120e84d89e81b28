/*
 * Starts the app cold through SplashActivity, waits for the home feed to fill and follows the
 * weather card's title into WeatherActivity. The detail page is checked against the data it loaded
 * itself and against fixed counts for the hourly, daily and index lists. The card is found by
 * walking the feed's view tree, since it exists as a child only once it is bound and scrolled into
 * view. The test ends by clicking the alert and fetching the alarm page through
 * HomeTestSupport.page.
 */
package cn.mc.mcxt;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.mcxt.splash.ui.SplashActivity;
import cn.mc.module.home.HomeTestSupport;
import cn.mc.module.weather.R;
import cn.mc.module.weather.ui.WeatherActivity;
import cn.mc.module.weather.ui.WeatherCardView;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.base.BaseWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * From McApp's start with the host's answers only: the located city's weather on the home card, its title opens the
 * city's page with live data, the 24-hour and 15-day forecasts, indexes and the alert, which opens the alarm page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class WeatherFromStartTest {
    static {
        StandInServer.ensureStarted();
    }

    /**
     * Depth-first search for the first WeatherCardView under v, v itself included; null when none
     * is attached yet.
     */
    static WeatherCardView card(View v) {
        if (v instanceof WeatherCardView) return (WeatherCardView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WeatherCardView found = card(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Expects the id to name a TextView under root; a missing view throws rather than returning
     * empty text.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeCardShowsTheLocatedCityAndItsPageShowsLiveForecastsAndAlert() throws Exception {
        Application app = Host.start();
        Robolectric.buildActivity(SplashActivity.class).setup();
        await(() -> MainActivity.class.getName().equals(AppStartTest.next(app)));
        // visible() attaches the window, so the feed lays out and binds its rows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        RecyclerView feed = main.findViewById(cn.mc.module.home.R.id.rlv_home);
        // The card is at position 1, so the feed needs at least two items before the scroll.
        await(() -> feed.getAdapter().getItemCount() > 1);
        feed.scrollToPosition(1); // the user scrolls to the weather card, second in the feed
        // The null check on tv_city keeps text from throwing while the card's layout is not yet in
        // place.
        await(() -> card(feed) != null && card(feed).findViewById(R.id.tv_city) != null && "杭州".equals(text(card(feed), R.id.tv_city)));
        card(feed).findViewById(R.id.card_title).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), open.getComponent().getClassName());
        // The city id "105" also ends up as cityId in the alert URL checked below.
        assertEquals("105", open.getStringExtra("ids"));

        WeatherActivity weather = Robolectric.buildActivity(WeatherActivity.class, open).setup().visible().get();
        // mList is a static list of the activity's pages, and the located city's page is first.
        WeatherDetailFragment page = (WeatherDetailFragment) WeatherActivity.mList.get(0);
        // mWeatherBean stays null until the page's data has loaded; every check below reads it or
        // its views.
        await(() -> page.mWeatherBean != null);
        View root = page.getView();
        assertEquals("杭州", weather.mBinding.tvCity.getText().toString());
        assertEquals(1, page.mWeatherBean.localFlag);
        // The temperature is compared with the loaded bean rather than a fixed value.
        assertEquals(page.mWeatherBean.getTemp(), text(root, R.id.tv_temp));
        // One child view per hour of the 24-hour forecast.
        assertEquals(24, ((ViewGroup) root.findViewById(R.id.ll_time)).getChildCount());
        RecyclerView days = root.findViewById(R.id.rlv_weather_list);
        // The daily list shows 6 days until tv_open expands it to all 15.
        assertEquals(6, days.getAdapter().getItemCount());
        root.findViewById(R.id.tv_open).performClick();
        assertEquals(15, days.getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) root.findViewById(R.id.rlv_tips)).getAdapter().getItemCount());
        assertEquals("大风蓝色预警", text(root, R.id.tv_warning));

        root.findViewById(R.id.tv_warning).performClick();
        // Read from the activity's shadow, since the click starts the page from WeatherActivity.
        Intent web = shadowOf(weather).getNextStartedActivity();
        assertEquals(BaseWebActivity.class.getName(), web.getComponent().getClassName());
        String url = web.getStringExtra("news_url");
        // The URL must end with alarm id 10501 and the city id 105 from the intent above.
        assertTrue(url, url.endsWith("alarmId=10501&cityId=105"));
        // The page text for that URL must carry the city and the alert title as a heading.
        assertTrue(HomeTestSupport.page(url).contains("<h3>杭州 大风蓝色预警</h3>"));
    }
}
