/*
 * Opens the theme picker on a bare Activity holding a ThemeView, the way the home screen does with
 * JumpUtils.openTheme followed by JumpUtils.updateTheme. popup finds the picker's window by its
 * tv_sure button. overlay reads the colour the ThemeView currently previews. The test picks a
 * colour, then the palette, then a colour it cancels. Each choice is previewed at once, confirming
 * stores it in SPUtils, and cancelling puts back the saved theme's overlay.
 */
package cn.mc.module.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;

import cn.mc.module.theme.ui.view.ColorPicker;

import com.elrolia.basic.custome.ThemeView;
import com.elrolia.basic.utils.JumpUtils;
import com.elrolia.basic.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The theme picker as the home screen opens it (JumpUtils.openTheme / updateTheme). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThemeApp.class)
public class ThemeDialogTest {

    /**
     * Shared with PictureThemeCameraTest, which finds the same picker above MainActivity.
     */
    static View popup() {
        // Idles first so that a window whose adding was posted is attached before the scan.
        shadowOf(Looper.getMainLooper()).idle();
        WindowManagerGlobal wm = WindowManagerGlobal.getInstance();
        // Scans every attached window root and returns the first that has a shown tv_sure, or null
        // when no picker is open.
        for (String name : wm.getViewRootNames()) {
            View v = wm.getRootView(name).findViewById(R.id.tv_sure);
            if (v != null && v.isShown()) return wm.getRootView(name);
        }
        return null;
    }

    /**
     * Assumes background_layout2 has a plain ColorDrawable background; any other drawable would
     * throw ClassCastException.
     */
    static int overlay(ThemeView view) {
        return ((ColorDrawable) view.findViewById(R.id.background_layout2).getBackground()).getColor();
    }

    @Test
    public void pickedColourAndPaletteThemesAreSavedAndCancelKeepsTheSavedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemeView themeView = new ThemeView(activity);
        activity.setContentView(themeView);
        // openTheme returns the dialog as an Object, and updateTheme must be given it before the
        // picker is shown.
        Object dialog = JumpUtils.openTheme(activity, themeView, themeView);
        JumpUtils.updateTheme(dialog, activity, themeView, themeView);
        View root = popup();
        assertNotNull(root);
        ((ViewGroup) root.findViewById(R.id.theme_layout2)).getChildAt(1).performClick();
        // The overlay changes before confirming, so a pick is previewed and not only saved.
        assertEquals(activity.getResources().getColor(R.color.color_9a2ede), overlay(themeView));
        root.findViewById(R.id.tv_sure).performClick();
        assertEquals("Theme7", SPUtils.getInstance().getString("key_theme"));

        dialog = JumpUtils.openTheme(activity, themeView, themeView);
        JumpUtils.updateTheme(dialog, activity, themeView, themeView);
        root = popup();
        ((ViewGroup) root.findViewById(R.id.theme_layout2)).getChildAt(4).performClick();
        // The palette option swaps the round colour choices for the two sliders.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_palette).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.round_layout).getVisibility());
        ((ColorPicker) root.findViewById(R.id.lcp)).setProgress(120);
        ((ColorPicker) root.findViewById(R.id.lcp_trans)).setProgress(128);
        // The overlay follows the transparency slider: progress 128 gives black at alpha 128,
        // whatever hue lcp holds.
        assertEquals(Color.argb(128, 0, 0, 0), overlay(themeView));
        root.findViewById(R.id.tv_sure).performClick();
        SPUtils sp = SPUtils.getInstance();
        assertEquals("Theme10", sp.getString("key_theme"));
        // The hue slider is stored as a fully saturated, full-value colour: hue 120 gives opaque
        // pure green, 0xFF00FF00.
        assertEquals(Color.HSVToColor(new float[]{120, 1, 1}), sp.getInt("key_theme_color"));
        assertEquals(120, sp.getInt("key_theme_color_progress"));
        assertEquals(128, sp.getInt("key_theme_tran_progress"));

        // The picker is opened again for each round, because confirming or cancelling closes it.
        dialog = JumpUtils.openTheme(activity, themeView, themeView);
        JumpUtils.updateTheme(dialog, activity, themeView, themeView);
        root = popup();
        ((ViewGroup) root.findViewById(R.id.theme_layout2)).getChildAt(0).performClick();
        assertEquals(activity.getResources().getColor(R.color.color_3681e6), overlay(themeView));
        // Cancelling after the preview must keep Theme10 and put back the palette overlay, alpha
        // 128 black.
        root.findViewById(R.id.tv_cancel).performClick();
        assertEquals("Theme10", sp.getString("key_theme"));
        assertEquals(Color.argb(128, 0, 0, 0), overlay(themeView));
    }
}
