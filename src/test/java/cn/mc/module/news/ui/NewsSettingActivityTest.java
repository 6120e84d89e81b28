/*
 * Drives the news reminder settings screen under Robolectric against StandInServer and checks that
 * each change reaches the server record for the current uid and the local preferences. The test
 * waits for the loaded state, flips the switch, posts a sound choice on EventBus, then picks a
 * no-Wi-Fi option from a sheet. It reads results back through saved() and find().
 */
package cn.mc.module.news.ui;

import static cn.mc.module.home.HomeTestSupport.await;
import static cn.mc.module.home.HomeTestSupport.post;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.R;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.dialog.picker.SwitchButton;
import com.elrolia.basic.utils.SPUtils;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = NewsApp.class)
public class NewsSettingActivityTest {

    @Test
    public void settingsLoadAndEachChangeIsSavedForTheUser() throws Exception {
        StandInServer.ensureStarted();
        // Set before the activity is built. saved() reads the server record under this same uid,
        // and the "news-other" check below shows that records are kept apart per uid.
        SharedPreferencesUtil.setUID("news-setting");
        NewsSettingActivity activity = Robolectric.buildActivity(NewsSettingActivity.class).setup().get();
        SwitchButton enable = activity.findViewById(R.id.sb_enable);
        TextView ring = activity.findViewById(R.id.remind_voice_value);
        // Loading is asynchronous, so the test waits until both the switch and the ring label show
        // the loaded values.
        await(() -> enable.isChecked() && "提示音1".equals(ring.getText().toString()));

        enable.performClick();
        await(() -> saved().get("status").getAsInt() == 1);
        EventBus.getDefault().post(new RxEvent.RxVoice("提示音3", "custom3"));
        // Asserted straight after post, so the label changes while the EventBus post itself runs;
        // the server save that follows has to be awaited instead.
        assertEquals("提示音3", ring.getText().toString());
        await(() -> "custom3".equals(saved().get("ring").getAsString()));
        assertEquals(1, saved().get("status").getAsInt());
        assertEquals("3", SPUtils.getInstance().getString(KeyConstant.NEWSNUMBER));

        // another user keeps the defaults
        assertEquals(0, post("todayHeadlineSet/set/get", "{\"uid\":\"news-other\"}").getAsJsonObject("data").get("status").getAsInt());

        TextView remindCount = activity.findViewById(R.id.tv_remind_count);
        assertEquals("每次提示", remindCount.getText().toString());
        activity.findViewById(R.id.layout_nowifi_remind_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling the main looper lets the sheet's show transaction run before the sheet is looked
        // up and searched through its dialog's decor view.
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        find(sheet, "仅提示一次").performClick();
        assertEquals("仅提示一次", remindCount.getText().toString());
        // The fallback of 1 in this read would fail the assertion if picking the one-time option
        // had written nothing.
        assertEquals(0, SPUtils.getInstance().getInt(SPUtils.NO_WIFI_STATUS, 1));
    }

    /**
     * Fetches the server's settings for "news-setting" and wraps the checked exception so the call
     * can sit inside await lambdas.
     */
    private static JsonObject saved() {
        try {
            return post("todayHeadlineSet/set/get", "{\"uid\":\"news-setting\"}").getAsJsonObject("data");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Depth-first search for the first TextView whose text equals the string exactly; gives null
     * when nothing matches, so the performClick that follows would throw.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
