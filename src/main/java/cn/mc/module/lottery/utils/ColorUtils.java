/*
 * Builds paints whose color filter scales saturation, and resolves color resources through
 * ContextCompat across API levels.
 */
package cn.mc.module.lottery.utils;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

public class ColorUtils {
    /**
     * saturation=0 时为灰色
     * saturation=1 为饱和度正常显示
     * @param saturation 饱和度
     * @return a paint that draws with that saturation
     */
    public static Paint getHls(int saturation) {
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // The int parameter allows only whole steps, so callers get 0 for full gray or 1 for
        // unchanged colors; values above 1 increase saturation.
        colorMatrix.setSaturation(saturation);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(colorMatrix);
        paint.setColorFilter(filter);
        return paint;
    }

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
