package com.elrolia.basic.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtils {

    public static int getScreenWidth() {
        return Utils.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Utils.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        return Utils.getStatusBarHeight(context);
    }

    public static int dip2px(Context context, float dp) {
        return Utils.dp2px(context, dp);
    }

    /** True for a tall (18:9 or longer) screen. */
    public static boolean isFullScreen() {
        DisplayMetrics dm = Utils.getContext().getResources().getDisplayMetrics();
        int w = Math.min(dm.widthPixels, dm.heightPixels), h = Math.max(dm.widthPixels, dm.heightPixels);
        return w > 0 && (float) h / w >= 1.97f;
    }

    /** Height of the navigation bar (0 when the system declares none). */
    public static int getDaoHangHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** Height of the navigation bar when it shows (or always, when onlyShown is false). */
    public static int getDaoHangHeight(boolean onlyShown) {
        if (onlyShown && !Utils.isNavigationBarShow()) return 0;
        return getDaoHangHeight(Utils.getContext());
    }

    /**
     * Where to show a popup for an anchor: {x, y, 1} above the anchor when there is not room for
     * it below, else {x, y, 0} below it; right-aligned to the screen.
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        int anchorHeight = anchorView.getHeight();
        int screenHeight = getScreenHeight();
        int screenWidth = getScreenWidth();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        boolean showUp = screenHeight - anchorLoc[1] - anchorHeight < windowHeight;
        int x = screenWidth - windowWidth;
        int y = showUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return new int[]{x, y, showUp ? 1 : 0};
    }
}
