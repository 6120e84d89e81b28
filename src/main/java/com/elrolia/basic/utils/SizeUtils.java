/*
 * Converts dp and sp to pixels using the app context's display metrics.
 */
package com.elrolia.basic.utils;

public class SizeUtils {
    public static int dp2px(float dp) {
        // The + 0.5 rounds positive values to the nearest pixel, so 2.5 px becomes 3.
        return (int) (dp * Utils.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        return (int) (sp * Utils.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
