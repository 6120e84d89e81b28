/*
 * Checks that each JumpUtils helper starts the named screen with the extras it expects. The
 * helpers are called on the Application, and each started intent is read back from the
 * application's shadow. next takes the oldest intent not yet read, so each check has to follow the
 * call that started that intent.
 */
package com.elrolia.basic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Each JumpUtils entry opens the screen it names with the extras that screen reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JumpUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screensAndExtras() {
        JumpUtils.toFirstInActivity(app, "2");
        Intent i = next();
        assertEquals("cn.mc.module.login.ui.FirstInActivity", i.getComponent().getClassName());
        assertEquals("2", i.getStringExtra("first_type"));
        // An activity started from an application context needs FLAG_ACTIVITY_NEW_TASK; the mask
        // tests that bit whatever other flags are set.
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        JumpUtils.toCalendarIndex(app, 1234L);
        i = next();
        assertEquals("cn.mc.module.calendar.ui.CalendarActivity", i.getComponent().getClassName());
        // A default of 0 means a missing extra fails the check instead of matching.
        assertEquals(1234L, i.getLongExtra("times", 0));

        JumpUtils.toImportantEventPerRemindActivity(app, "1,3", "提前1天,提前3天", "1", false);
        i = next();
        assertEquals("cn.mc.module.event.ui.important.ImportantEventPerRemindActivity", i.getComponent().getClassName());
        assertEquals("1,3", i.getStringExtra("selectPerRemind"));
        assertEquals("提前1天,提前3天", i.getStringExtra("remindTime"));
        assertEquals("1", i.getStringExtra("strPerType"));
        // A default of true means only an extra actually set to false passes.
        assertFalse(i.getBooleanExtra("isCreateEvent", true));

        JumpUtils.toImportantEventEditActivity(app, "买菜");
        i = next();
        // Only the extras are verified for this screen, not its class name.
        assertEquals("2", i.getStringExtra("strCreate"));
        assertEquals("买菜", i.getStringExtra("isShortHand"));

        JumpUtils.toTakeMedicineEventActivity(app);
        i = next();
        assertEquals("cn.mc.module.event.ui.mediacine.TakeMedicineEventActivity", i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("fromType", 0));
    }
}
