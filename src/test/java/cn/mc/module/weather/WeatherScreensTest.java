/*
 * Exercises the weather module's screens and API calls under WeApp, against StandInServer. Each
 * test gets a fresh random UID, so the server-side city list and reminder settings begin empty for
 * it. api, follow, add and cities make blocking calls to set up or check that server state. await
 * runs the main looper while answers arrive on other threads. The text overloads read TextViews.
 * Saves collects the EventBus events that the city manager and the reminder screen post. The tests
 * cover adding and searching cities, the nine-city cap, sort order and reminder checks, the city
 * pager online and offline, reminder settings and the home weather card.
 */
package cn.mc.module.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import cn.mc.module.weather.beans.request.RequestCitySortBean;
import cn.mc.module.weather.beans.request.RequestWeatherSetBean;
import com.elrolia.basic.bean.NormalBean;
import com.elrolia.basic.bean.request.RequestDelCityBean;
import java.time.Duration;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import cn.mc.module.theme.ui.ThemeActivity;
import cn.mc.module.weather.beans.CityBean;
import cn.mc.module.weather.beans.SetInfo;
import cn.mc.module.weather.beans.request.RequestCityAddSingleBean;
import cn.mc.module.weather.data.api.WeHttpApi;
import cn.mc.module.weather.ui.AddCityActivity;
import cn.mc.module.weather.ui.CityManagerActivity;
import cn.mc.module.weather.ui.RemindCityActivity;
import cn.mc.module.weather.ui.SettingActivity;
import cn.mc.module.weather.ui.WeatherActivity;
import cn.mc.module.weather.ui.WeatherDetailFragment;
import cn.mc.mcxt.Host;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.base.BaseRequstBean;
import com.elrolia.basic.base.card.BaseCardView;
import com.elrolia.basic.base.card.bean.AllCardBean;
import com.elrolia.basic.constants.MainConfig;
import com.elrolia.basic.utils.CardViewUtil;
import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.repository.HomeRepository;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.utils.HttpManager;
import com.elrolia.basic.utils.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/** The weather screens under WeApp's own Dagger graph, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WeApp.class)
public class WeatherScreensTest {
    /**
     * The random UID this test's requests are made as.
     */
    String uid;

    @Before
    public void setUp() {
        StandInServer.ensureStarted();
        uid = UUID.randomUUID().toString();
        // A new UID per test stops cities followed by another test from showing in this one's
        // lists or cap counts.
        SharedPreferencesUtil.setUID(uid);
        // WeatherActivity.mList is static and filled by each pager, so it is cleared to let size
        // checks count only this test's pages.
        WeatherActivity.mList.clear();
    }

    static WeHttpApi api() {
        // A new Retrofit proxy on every call, built by HttpManager, so it sends the UID set for
        // this test.
        return HttpManager.getHttpApi(RuntimeEnvironment.getApplication()).create(WeHttpApi.class);
    }

    static void follow(int cityId, String name) {
        RequestCityAddSingleBean bean = new RequestCityAddSingleBean();
        bean.setCityId(cityId);
        bean.setName(name);
        // Code 0 is the server's answer for a successful follow; any other code fails the test
        // here.
        assertEquals(0, api().addSingleCity(bean.toJson()).blockingFirst().getCode());
    }

    static List<String> cities() {
        List<String> names = new ArrayList<>();
        // Names come back in the server's order, so toString comparisons also check ordering.
        for (CityBean c : api().getCityList(new BaseRequstBean().toJson()).blockingFirst().data) names.add(c.getCity());
        return names;
    }

    /** Runs the main looper until the condition holds (the requests answer on other threads). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of idling plus a 20 ms sleep, about five seconds, stopping as soon as
        // the condition holds.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle so callbacks posted just before the condition turned true also run.
        shadowOf(Looper.getMainLooper()).idle();
        // A condition still false at the end fails as an assertion, not as a hang.
        assertTrue(done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void addingAHotCityFollowsItAndTheManagerListsAndDeletesIt() throws Exception {
        AddCityActivity add = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        RecyclerView grid = add.findViewById(R.id.rlv_city);
        // Row 0 is the location entry and exists at once, so a count above 1 means the hot cities
        // have arrived.
        await(() -> grid.getAdapter().getItemCount() > 1);
        assertEquals("定位", text(grid, 0));
        int shanghai = position(grid, "上海");
        grid.findViewHolderForAdapterPosition(shanghai).itemView.performClick();
        // Following a hot city closes the add screen.
        await(add::isFinishing);

        AddCityActivity search = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        // rv_city_manager opens the search dialog.
        search.findViewById(R.id.rv_city_manager).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.atv_search)).setText("海");
        // idleFor moves the looper clock 500 ms ahead, so search work posted with a delay can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        RecyclerView found = dialog.findViewById(R.id.rlv_city);
        await(() -> found.getAdapter().getItemCount() == 2);
        assertEquals("上海,上海,上海", text(found, 0));
        // Shanghai is already followed, and its search row says so in tv_status.
        assertEquals("已添加", text(found.findViewHolderForAdapterPosition(0).itemView, R.id.tv_status));
        assertEquals("北京,北京,海淀", text(found, 1));
        // Row 1 is Haidian; tapping it follows that city and closes the screen.
        found.findViewHolderForAdapterPosition(1).itemView.performClick();
        await(search::isFinishing);
        assertEquals("[上海, 海淀]", cities().toString());

        // The first city on the server list is Shanghai, followed first.
        int shanghaiId = api().getCityList(new BaseRequstBean().toJson()).blockingFirst().data.get(0).getCityId();
        CityManagerActivity manager = Robolectric.buildActivity(CityManagerActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CityManagerActivity.class).putExtra("cityId1", shanghaiId).putExtra("cityId2", shanghaiId)).setup().get();
        RecyclerView list = manager.findViewById(R.id.rlv_weather);
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("上海", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title)).getText().toString());
        // rightClick switches the manager into edit mode, and the title button's text changes.
        manager.rightClick(null);
        assertEquals("完成", text(manager, R.id.right_tv));
        // Idling lets the list rebind, so the delete controls are visible.
        shadowOf(Looper.getMainLooper()).idle();
        View delete = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Saves reminders = new Saves();
        // Saves is registered only while the confirm button is clicked, so it catches the
        // NotifyCity events posted during that click.
        EventBus.getDefault().register(reminders);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        EventBus.getDefault().unregister(reminders);
        // Each reminder slot posts one NotifyCity, naming the city left over.
        assertEquals("[海淀, 海淀]", reminders.cities.toString()); // both reminder slots move off the deleted city
        // The delete request is asynchronous, so the test waits for the server list to shrink.
        await(() -> cities().size() == 1);
        assertEquals("[海淀]", cities().toString());
    }

    @Test
    public void citiesAreCappedAtNineUniqueAndSortedAndRemindersChecked() throws Exception {
        Robolectric.buildActivity(ThemeActivity.class).setup();
        // Ids 101 to 109 make nine followed cities, the cap; a tenth is refused with the server's
        // message.
        for (int id = 101; id <= 109; id++) follow(id, "");
        assertEquals("最多能添加九个城市", add(110).getMessage());
        // Removing 109 leaves eight, so refusing 101 again can only be the duplicate check, not
        // the cap.
        api().deleteCity(new RequestDelCityBean(109, 0).toJson()).blockingFirst();
        assertEquals("该城市已添加", add(101).getMessage());
        // Deleting a city that was never followed is refused with its own message.
        assertEquals("未关注该城市", api().deleteCity(new RequestDelCityBean(110, 0).toJson()).blockingFirst().getMessage());

        List<RequestCitySortBean.DataBean> order = new ArrayList<>();
        // Ids 108 down to 101 are the eight cities still followed, in reverse.
        for (int id = 108; id >= 101; id--) {
            RequestCitySortBean.DataBean d = new RequestCitySortBean.DataBean();
            d.setId(id);
            order.add(d);
        }
        RequestCitySortBean sort = new RequestCitySortBean();
        // Leaving out 108 sends seven of the eight ids, which the server rejects with code 1; the
        // full list is accepted.
        sort.setData(order.subList(1, order.size()));
        assertEquals(1, api().sortCity(sort.toJson()).blockingFirst().code);
        sort.setData(order);
        assertEquals(0, api().sortCity(sort.toJson()).blockingFirst().code);
        // The list now follows the sorted order, 108 first and 101 last.
        assertEquals("[南山, 余杭, 成都, 杭州, 深圳, 广州, 上海, 北京]", cities().toString());

        RequestWeatherSetBean remind = new RequestWeatherSetBean();
        remind.setCityId(105);
        // 24:00 is refused as a reminder time, while 6:30 is accepted further down.
        remind.setTime("24:00");
        assertEquals("提醒时间有误", api().saveSetInfo(remind.toJson()).blockingFirst().message);
        remind.setTime("6:30");
        // A second-slot city that is not followed is refused before the time is saved.
        remind.setCityId2(110);
        assertEquals("请选择已关注的城市", api().saveSetInfo(remind.toJson()).blockingFirst().message);
        remind.setCityId2(106);
        assertEquals(0, api().saveSetInfo(remind.toJson()).blockingFirst().code);
        SetInfo saved = api().getSetInfo(new BaseRequstBean().toJson()).blockingFirst().getData();
        assertEquals("6:30", saved.getBeginTime());
        assertEquals(106, saved.getCityId2());
    }

    /**
     * Unlike follow, this sends no name and returns the whole answer, so the caller can read a
     * refusal message.
     */
    static NormalBean add(int cityId) {
        RequestCityAddSingleBean bean = new RequestCityAddSingleBean();
        bean.setCityId(cityId);
        return api().addSingleCity(bean.toJson()).blockingFirst();
    }

    @Test
    public void cityPagerShowsEachCitySharesAndFallsBackToTheCacheOffline() throws Exception {
        // Host.start is called first, like the other screens that need the host's setup.
        Host.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeatherActivity.class)
                .putExtra("ids", "101,102").putExtra("index", 0).putExtra("name", "北京");
        ActivityController<WeatherActivity> pager = Robolectric.buildActivity(WeatherActivity.class, intent).setup().visible();
        WeatherActivity activity = pager.get();
        assertEquals(2, WeatherActivity.mList.size());
        // One dot per page.
        assertEquals(2, activity.mBinding.llDotList.getChildCount());
        WeatherDetailFragment page = (WeatherDetailFragment) WeatherActivity.mList.get(0);
        await(() -> page.mWeatherBean != null);
        View root = page.getView();
        assertEquals("北京", page.mWeatherBean.city);
        assertEquals("北京", activity.mBinding.tvCity.getText().toString());
        int low = page.mWeatherBean.getDailys().get(1).getTempLow(), high = page.mWeatherBean.getDailys().get(1).getTempHigh();
        // Today's range comes from daily entry 1, shown as low°/high°, for example 3°/12°.
        assertEquals(low + "°/" + high + "°", text(root, R.id.tv_today_temp));

        // Sharing hides the title bar, shows the page's sub_title and opens the share dialog.
        activity.mBinding.ivShare.performClick();
        assertEquals(View.GONE, activity.mBinding.llTitle.getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.sub_title).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Idling lets the dismiss listener put the title bar back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.mBinding.llTitle.getVisibility());

        pager.pause().stop().destroy();
        // With the network off, pages can only show what was stored from earlier loads.
        Host.network(false);
        // putExtra changes the same intent, so the first id stays 101 and 102 is replaced by 103.
        WeatherActivity offline = Robolectric.buildActivity(WeatherActivity.class, intent.putExtra("ids", "101,103")).setup().visible().get();
        WeatherDetailFragment cached = (WeatherDetailFragment) WeatherActivity.mList.get(0);
        await(() -> cached.mWeatherBean != null);
        // City 101's cached data must show the same current temperature as the online load.
        assertEquals(page.mWeatherBean.getTemp(), text(cached.getView(), R.id.tv_temp));
        offline.mBinding.uvpWeather.setCurrentItem(1);
        // About one second of looping gives page 103 time to try a load.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // City 103 was never loaded online, so it has nothing cached and stays empty.
        assertEquals(null, ((WeatherDetailFragment) WeatherActivity.mList.get(1)).mWeatherBean); // never loaded, no copy
    }

    @Test
    public void reminderSwitchCityAndRingAreSaved() throws Exception {
        // Only created, so both follows reach the server before start and resume load the screen.
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).create();
        follow(103, "广州");
        follow(104, "深圳");
        SettingActivity activity = screen.start().resume().visible().get();
        // The today reminder defaults to the first followed city, Guangzhou.
        await(() -> "广州".equals(text(activity, R.id.tv_remind_today_city)));
        assertEquals("7:00", text(activity, R.id.tv_remind_time));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_today).getVisibility());
        Saves counter = new Saves();
        List<Object> posted = counter.posted;
        EventBus.getDefault().register(counter);
        // The switch shows the today section and saves once, posting one RemindSetEvent.
        activity.findViewById(R.id.sb_default).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_today).getVisibility());
        await(() -> posted.size() == 1);
        activity.findViewById(R.id.rv_remind_tomorrow).performClick();
        // Tapping the tomorrow row starts RemindCityActivity, read from the setting screen's
        // shadow.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        RemindCityActivity cities = Robolectric.buildActivity(RemindCityActivity.class, pick).setup().get();
        RecyclerView rows = cities.findViewById(R.id.rlv_remind_city);
        await(() -> rows.getAdapter().getItemCount() == 2);
        // Row 0 is checked because the tomorrow slot also starts on the first followed city.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_checked).getVisibility());
        // Choosing row 1 closes the picker at once, while its save is posted afterwards.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(cities.isFinishing());
        await(() -> posted.size() == 2);
        // A voice choice is posted as an RxVoice event, as its own screen would post it, and leads
        // to a third save.
        EventBus.getDefault().post(new RxEvent.RxVoice("男声", "birthday_boy"));
        await(() -> posted.size() == 3);
        EventBus.getDefault().unregister(counter);
        SetInfo saved = api().getSetInfo(new BaseRequstBean().toJson()).blockingFirst().getData();
        assertEquals(0, saved.getStatus());
        assertEquals(104, saved.getCityId2());
        assertEquals("深圳", saved.getCityName2());
        assertEquals("birthday_boy", saved.getRing());
        // The setting screen shows the newly chosen tomorrow city.
        assertEquals("深圳", text(activity, R.id.tv_remind_tomorrow_city));
    }

    @Test
    public void homeCardShowsFollowedCitiesAndOpensThePager() throws Exception {
        // The add screen is used only as a Context for the card and for recording started
        // activities.
        AddCityActivity host = Robolectric.buildActivity(AddCityActivity.class).setup().get();
        follow(105, "杭州");
        follow(106, "成都");
        String json = new BaseRequstBean().toJson2();
        // Drops the closing brace of toJson2's object and appends a tabId field, so toJson2 must
        // end with a brace.
        json = json.substring(0, json.length() - 1) + ",\"tabId\":\"1\"}";
        // A one-element array lets the subscriber lambda store the answer.
        AllCardBean[] feed = new AllCardBean[1];
        new HomeRepository(HttpManager.getHttpApi(host).create(HomeApi.class), null).getCardInfoById(json).subscribe(b -> feed[0] = b);
        await(() -> feed[0] != null);
        BaseCardView card = CardViewUtil.getInstance().createBaseCardView(MainConfig.WEATHERCARD, host);
        // The card is filled straight from the feed's weather part.
        card.updateParentView(feed[0].weather);
        android.support.v4.view.ViewPager top = card.findViewById(R.id.ultra_viewpager);
        assertEquals(2, top.getAdapter().getCount());
        // instantiateItem builds the first page directly, without laying out the pager.
        View first = (View) top.getAdapter().instantiateItem(top, 0);
        assertEquals("杭州", text(first, R.id.tv_city));
        first.findViewById(R.id.tl_content).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), open.getComponent().getClassName());
        // The pager intent carries every followed id in order and the tapped city's name.
        assertEquals("105,106", open.getStringExtra("ids"));
        assertEquals("杭州", open.getStringExtra("name"));

        card.findViewById(R.id.iv_menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The menu lives in its own window, so every window root is scanned for optionLayout; the
        // last match wins.
        ViewGroup menu = null;
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        for (String name : wm.getViewRootNames()) if (wm.getRootView(name).findViewById(R.id.optionLayout) != null) menu = wm.getRootView(name).findViewById(R.id.optionLayout);
        assertEquals("城市管理", text(menu.getChildAt(0), R.id.iv_content));
        menu.getChildAt(1).performClick();
        // Item 1 opens the reminder settings.
        assertEquals(SettingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    public static class Saves {
        /**
         * One entry per RemindSetEvent, counting the reminder saves.
         */
        final List<Object> posted = new ArrayList<>();
        /**
         * The city named by each NotifyCity, in the order posted.
         */
        final List<String> cities = new ArrayList<>();

        @Subscribe
        public void on(RxEvent.NotifyCity e) {
            cities.add(e.city);
        }

        @Subscribe
        public void on(RxEvent.RemindSetEvent e) {
            posted.add(e);
        }
    }

    static int position(RecyclerView rv, String name) {
        // Only laid-out rows can be read; a city not found fails with its name.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (name.equals(text(rv, i))) return i;
        throw new AssertionError(name + " not listed");
    }

    static String text(RecyclerView rv, int position) {
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        // findViewHolderForAdapterPosition gives null for rows not laid out, so this turns that
        // into a clear failure.
        assertNotNull("row " + position + " not laid out", h);
        return ((TextView) h.itemView.findViewById(R.id.tv_city)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
