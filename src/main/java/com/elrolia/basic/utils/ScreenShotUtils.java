package com.elrolia.basic.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

public class ScreenShotUtils {
    /** The activity's window content as a picture. */
    public static Bitmap takeScreenShot(Activity activity) {
        return getViewBitmap(activity.getWindow().getDecorView());
    }

    /** The view as drawn now, at its laid-out size (null before layout). */
    public static Bitmap getViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
