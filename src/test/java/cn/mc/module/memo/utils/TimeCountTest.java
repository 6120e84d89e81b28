/*
 * Checks that TimeCount writes the remaining time as mm:ss into a TextView while counting down,
 * then hides the view when the count ends.
 */
package cn.mc.module.memo.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TimeCountTest {

    @Test
    public void countsDownTheRecordingTimeAndHidesWhenDone() {
        TextView view = new TextView(RuntimeEnvironment.getApplication());
        // The count runs for 60 000 ms and ticks every 1 000 ms.
        new TimeCount(60_000, 1_000, view).start();
        ShadowLooper.idleMainLooper(30_500, TimeUnit.MILLISECONDS);
        // After 30.5 s, 30 s remain, shown as "00:30".
        assertEquals("00:30", view.getText().toString());
        assertEquals(View.VISIBLE, view.getVisibility());
        // A further 31 s passes the 60 s end, so the view is hidden.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS);
        assertEquals(View.GONE, view.getVisibility());
    }
}
