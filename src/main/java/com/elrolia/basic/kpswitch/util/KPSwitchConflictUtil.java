package com.elrolia.basic.kpswitch.util;

import android.app.Activity;
import android.view.View;

/**
 * Keeps the soft keyboard and the bottom panel from showing at once.
 */
public class KPSwitchConflictUtil {

    /**
     * Hides the panel and the keyboard (from the focused view of the panel's activity).
     */
    public static void hidePanelAndKeyboard(View panelLayout) {
        panelLayout.setVisibility(View.GONE);
        if (panelLayout.getContext() instanceof Activity) {
            KeyboardUtil.hideKeyboard(((Activity) panelLayout.getContext()).getCurrentFocus());
        }
    }

    /**
     * Opens the keyboard on focusView; the panel stays as it is.
     */
    public static void showKeyboard(View panelLayout, View focusView) {
        KeyboardUtil.showKeyboard(focusView);
    }
}
