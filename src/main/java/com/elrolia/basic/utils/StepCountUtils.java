/*
 * Checks whether the device declares hardware for step counting.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class StepCountUtils {
    /** True when the device has a step counter. */
    public static boolean isStepCount(Context context) {
        PackageManager pm = context.getPackageManager();
        // Both the counter and the detector feature must be present; either one alone gives false.
        return pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER)
                && pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_DETECTOR);
    }
}
