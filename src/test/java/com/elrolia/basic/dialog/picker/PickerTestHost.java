/*
 * Gives picker tests an AppCompatActivity already through setup, plus helpers that act on a shown
 * DialogFragment's dialog. show adds the fragment under the tag picker, click performs a view
 * click, and scroll sends a down and up touch pair to a WheelView. Each of them then idles the
 * main looper so queued work settles before the caller checks state. day builds local-time
 * millisecond values for expected dates.
 */
package com.elrolia.basic.dialog.picker;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.Utils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

/** Hosts picker dialogs in an activity and drives their wheels and buttons as a user would. */
public class PickerTestHost {
    /**
     * The controller is kept so tests can recreate the activity; activity is final, so it always
     * refers to the instance from the first build, not a recreated one.
     */
    public final ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
    public final AppCompatActivity activity = controller.get();

    public PickerTestHost() {
        Utils.init(activity.getApplication());
    }

    public static long day(int y, int m, int d, int... hourMinute) {
        Calendar c = Calendar.getInstance();
        // clear resets every field, seconds and milliseconds included, so equal inputs give equal
        // millis. Months are shifted to Calendar's zero-based form: day(2021, 3, 5, 8, 30) sets
        // month index 2 and yields 5 March 2021 08:30 local time.
        c.clear();
        c.set(y, m - 1, d, hourMinute.length > 0 ? hourMinute[0] : 0, hourMinute.length > 1 ? hourMinute[1] : 0);
        return c.getTimeInMillis();
    }

    public <T extends DialogFragment> T show(T dialog) {
        dialog.show(activity.getSupportFragmentManager(), "picker");
        idle();
        return dialog;
    }

    public void click(DialogFragment dialog, int id) {
        dialog.getDialog().findViewById(id).performClick();
        idle();
    }

    /** Drags the wheel by the given number of items (positive: to later items). */
    public void scroll(DialogFragment dialog, int id, int items) {
        WheelView wheel = dialog.getDialog().findViewById(id);
        // One item is taken as a fifth of the wheel's height, or 36 dp when the wheel has not been
        // laid out yet.
        float item = wheel.getHeight() > 0 ? wheel.getHeight() / 5f : 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        // The up event ends items times item pixels above the down at y 500, so a positive count
        // drags upward toward later items; 2 items of 40 px end at y 420.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 500 - items * item, 0));
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
