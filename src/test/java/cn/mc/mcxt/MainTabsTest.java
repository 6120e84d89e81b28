/*
 * Checks MainActivity's bottom menu and its "+" overlay by clicking views directly and reading
 * which fragment in the main container is visible. Tabs switch by hiding the others, so counting
 * the container's fragments proves that each of the four tabs is built once and reused. Clicks are
 * spaced in both wall-clock and looper time by tap. Started activities are drained before the
 * overlay part, so each editor's intent is the next one read. A final recreate checks that the
 * restored fragments come back with Home alone visible.
 */
package cn.mc.mcxt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import cn.mc.mcxt.main.MainActivity;
import cn.mc.stub.server.StandInServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The bottom menu switches Home, Events, Memo and Me; the "+" overlay opens the three editors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
public class MainTabsTest {
    static {
        StandInServer.ensureStarted();
    }

    /**
     * Returns the class name of the visible fragment in the main container, or null if none is
     * visible; a second visible one fails the assert.
     */
    private static String shown(MainActivity a) {
        String name = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment_container && !f.isHidden()) {
                assertEquals(null, name); // one tab at a time
                name = f.getClass().getName();
            }
        }
        return name;
    }

    private static void tap(MainActivity a, int id) throws InterruptedException {
        Thread.sleep(250); // the menu drops a second click within 200 ms (wall clock)
        // Also moves the paused looper clock past the same window and runs the work the previous
        // click queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        a.findViewById(id).performClick();
        // Fragment transactions commit on the main looper, so idling lets shown see the new tab.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomMenuSwitchesTabsAndOverlayOpensEditors() throws Exception {
        Application app = Host.start();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn.mc.module.home.ui.HomeFragment", shown(a));
        // Ids are kept as strings so they share the array with the class names. The walk visits
        // every tab, returns to Home and ends on Events, so the overlay part starts from a tab
        // other than Home.
        String[][] tabs = {{"" + R.id.bottom_menu_02, "cn.mc.module.event.ui.EventListFragment"},
                {"" + R.id.bottom_menu_04, "cn.mc.module.memo.ui.FrShortandMain"},
                {"" + R.id.bottom_menu_03, "cn.mc.module.personal.ui.PersonalFragment"},
                {"" + R.id.bottom_menu_01, "cn.mc.module.home.ui.HomeFragment"},
                {"" + R.id.bottom_menu_02, "cn.mc.module.event.ui.EventListFragment"}};
        for (String[] t : tabs) {
            tap(a, Integer.parseInt(t[0]));
            assertEquals(t[1], shown(a));
        }
        // Counts every fragment in the container, hidden ones included.
        int built = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.main_fragment_container) built++;
        assertEquals(4, built); // each tab built once

        View overlay = a.findViewById(R.id.main_view);
        String[] editors = {"cn.mc.module.event.ui.important.ImportantEventEditActivity",
                "cn.mc.module.event.ui.birthday.AddBirthdayAnniversaryActivity",
                "cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity"};
        while (shadowOf(app).getNextStartedActivity() != null) ;
        // Each round opens the overlay, picks grid item i and expects the overlay to close and
        // editor i to start, in grid order.
        for (int i = 0; i < editors.length; i++) {
            tap(a, R.id.bottom_menu_plus_02);
            assertEquals(View.VISIBLE, overlay.getVisibility());
            GridView grid = overlay.findViewById(R.id.gv_main);
            // performItemClick needs a view, so one is built from the adapter for position i, with
            // i also passed as the id.
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            assertEquals(View.GONE, overlay.getVisibility());
            assertEquals(editors[i], shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals("cn.mc.module.event.ui.EventListFragment", shown(a)); // the tab stays
        MainActivity b = c.recreate().get(); // as after rotation: the restored tabs, Home shown alone
        // Idle so the restored fragments settle before shown reads them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("cn.mc.module.home.ui.HomeFragment", shown(b));
    }
}
