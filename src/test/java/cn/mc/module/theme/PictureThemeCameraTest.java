/*
 * Drives the home screen's picture theme through the camera path: the theme icon opens the picker,
 * its fifth option opens a choice dialog, and that dialog's first item starts the album library's
 * CameraActivity. CameraActivity in turn asks for an image-capture activity. The test plays that
 * camera app by writing a JPEG to the output URI it was given and returning RESULT_OK. After the
 * popup closes and the picker reopens, confirming it must save the picture theme and a readable
 * DCIM file path in SPUtils.
 */
package cn.mc.module.theme;

import static cn.mc.module.home.HomeTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import cn.mc.mcxt.Host;
import cn.mc.mcxt.McApp;
import cn.mc.mcxt.main.MainActivity;
import cn.mc.stub.server.StandInServer;

import com.elrolia.basic.utils.SPUtils;
import com.yanzhenjie.album.ui.CameraActivity;

import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The picture theme taken with the camera (Album.camera and the host's camera app) from the home screen's theme picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = McApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureThemeCameraTest {
    static {
        // Started once per test class, before Host.start or MainActivity can send any request.
        StandInServer.ensureStarted();
    }

    @Test
    public void photoTakenForThePictureThemeIsApplied() throws Exception {
        // The Application is kept because activities started from dialogs are recorded on its
        // shadow, not on MainActivity's.
        Application app = Host.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Thread.sleep(250); // the home screen drops a second tap within 200 ms (wall clock)
        // Lets the setup's posted work run so the theme icon's click is handled by a ready screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        main.findViewById(cn.mc.module.home.R.id.iv_theme).performClick();
        ((ViewGroup) ThemeDialogTest.popup().findViewById(R.id.theme_layout1)).getChildAt(4).performClick(); // the picture theme
        // The picture option opens its source dialog asynchronously, so the test waits until it is
        // showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(com.elrolia.basic.R.id.linear_layout)).getChildAt(0)
                .findViewById(com.elrolia.basic.R.id.text).performClick(); // 拍照

        // getNextStartedActivity removes the intent it returns, so this reads the intent the
        // camera item just started.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so CameraActivity sees the extras the theme module put on
        // it.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        // CameraActivity must have asked for ACTION_IMAGE_CAPTURE; its EXTRA_OUTPUT URI is where
        // the photo is expected.
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // An 800x600 bitmap, so the width check at the end can tell this photo from any other
        // image.
        Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff33aa66);
        try (OutputStream out = app.getContentResolver().openOutputStream((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out); // the host's camera app answers with a photo
        }
        // Result data is null because an image-capture app with EXTRA_OUTPUT delivers the photo
        // through the file, which already holds the JPEG here.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);
        // CameraActivity finishes once it has handed the photo back.
        await(camera::isFinishing);

        ShadowDialog.getLatestDialog().dismiss(); // the popup closes and the theme picker opens again
        View picker = ThemeDialogTest.popup();
        // The picture option's iv_photo is shown only once a photo has been taken for it.
        assertEquals(View.VISIBLE, ((ViewGroup) picker.findViewById(R.id.theme_layout1)).getChildAt(4).findViewById(R.id.iv_photo).getVisibility());
        picker.findViewById(R.id.tv_sure).performClick();
        // Theme5 is the key stored for the picture theme.
        assertEquals("Theme5", SPUtils.getInstance().getString("key_theme"));
        String path = SPUtils.getInstance().getString("key_theme_pic");
        assertTrue(path, path.startsWith(Environment.getExternalStorageDirectory() + "/DCIM/"));
        // A width of 800 proves the saved path holds the photo written above.
        assertEquals(800, BitmapFactory.decodeFile(path).getWidth());
    }
}
