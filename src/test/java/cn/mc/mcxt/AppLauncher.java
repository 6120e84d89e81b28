/*
 * Runs as a single Robolectric test, using a runner that picks the Application class from a system
 * property. launch walks a chain of activities. It builds each one and advances the main looper in
 * 50 ms slices until the app starts another activity or 5 s pass. It then dumps the visible texts
 * and a PNG of the decor view, and moves on to the started activity. The walk ends at the step
 * limit or when a screen starts nothing.
 */
package cn.mc.mcxt;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import cn.mc.stub.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README "Start"): the host's part only (Host: permissions, network, location). It starts the
 * stand-in server, lets Robolectric boot the Application (-Dlaunch.app, McApp by default), opens the launcher
 * activity or -Dlaunch.activity, follows the activities the app starts (-Dlaunch.steps, 4 by default) and writes
 * each screen's texts and picture under target/screens/.
 */
@RunWith(AppLauncher.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected Config buildGlobalConfig() {
            // The Application class is read from launch.app when the global config is built. An
            // unknown class name ends the run with IllegalArgumentException.
            try {
                return new Config.Builder().setApplication(
                        Class.forName(System.getProperty("launch.app", "cn.mc.mcxt.McApp")).asSubclass(Application.class)).build();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }

    static {
        StandInServer.ensureStarted();
    }

    @Test
    public void launch() throws Exception {
        Application app = Host.start();
        String first = System.getProperty("launch.activity", "");
        // An empty launch.activity selects the package's launcher intent. If the package manager
        // returns null there, the loop never runs and no screen is written.
        Intent intent = first.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, first);
        File dir = new File("target/screens");
        dir.mkdirs();
        int steps = Integer.getInteger("launch.steps", 4);
        // For example, with 4 steps and an app that opens splash, then main, then nothing, two
        // screens are written. The loop stops because intent stays null after main.
        for (int i = 1; intent != null && i <= steps; i++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // time runs on (5 s) until the app opens its next screen, which then opens at once, as on a device
            intent = null;
            // One hundred rounds of 50 ms give the 5 s limit. The looper moves 50 ms of app time
            // forward and the thread sleeps 50 ms, so background work can post its results back.
            for (int t = 0; t < 100 && intent == null; t++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
                // Intents without a component are skipped, because only an explicit class can be
                // built as the next activity.
                do {
                    intent = shadowOf(app).getNextStartedActivity();
                } while (intent != null && intent.getComponent() == null);
            }
            // The screen is captured after the wait, so it shows the state at the moment the next
            // activity was started or the time ran out.
            View root = activity.getWindow().getDecorView();
            String name = i + "-" + cls.getSimpleName();
            try (PrintWriter out = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
                texts(root, out);
            }
            // Each size is kept at least 1, since createBitmap rejects zero for a decor view that
            // was never laid out.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("screen " + name);
        }
    }

    private static void texts(View view, PrintWriter out) {
        // A view that is not VISIBLE is skipped together with its whole subtree. Only shown,
        // non-empty texts are written, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
