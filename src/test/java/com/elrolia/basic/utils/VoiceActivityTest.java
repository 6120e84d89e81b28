/*
 * Drives VoiceActivity through Robolectric. It opens with a voice name and type in the intent, the
 * third list row is clicked, and the title-bar confirm must post an RxVoice event on the default
 * EventBus and finish the activity. Media info is registered first so MediaPlayer calls made by
 * the activity have a data source Robolectric accepts.
 */
package com.elrolia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.elrolia.basic.R;
import com.elrolia.basic.bean.eventbus.RxEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceActivityTest {
    private RxEvent.RxVoice posted;

    @Subscribe
    public void onVoice(RxEvent.RxVoice voice) {
        posted = voice;
    }

    @Test
    public void pickingASoundPostsItBack() {
        Utils.init(RuntimeEnvironment.getApplication());
        // Every data source gets a 120 ms duration and no preparation delay. Robolectric's
        // MediaPlayer shadow otherwise fails on a source with no registered info.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(120, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceActivity.class)
                .putExtra("voiceName", "男声").putExtra("mType", 1);
        VoiceActivity activity = Robolectric.buildActivity(VoiceActivity.class, intent).setup().get();
        assertEquals("提醒铃声", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // RecyclerView creates view holders only after measure and layout. The 1080 by 4000 box
        // leaves room for position 2, so findViewHolderForAdapterPosition does not return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Runs what the row click posted to the main looper, so the selection is applied before
        // confirming.
        shadowOf(Looper.getMainLooper()).idle();

        // The test subscribes only around the confirm click and unregisters in finally, so a
        // throwing click still leaves no stale subscriber on the shared default bus for later
        // tests.
        EventBus.getDefault().register(this);
        try {
            activity.findViewById(R.id.right_tv).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertEquals("提示音3", posted.cVoice);
        // eVoice must be the c2e mapping of the picked name with type 1, the same mType passed in
        // the intent.
        assertEquals(VoiceUtils.c2e("提示音3", 1), posted.eVoice);
        assertTrue(activity.isFinishing());
    }
}
