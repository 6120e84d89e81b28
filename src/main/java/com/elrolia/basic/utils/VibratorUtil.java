package com.elrolia.basic.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /** Vibrates with the pattern (off/on times in ms), repeating it when isRepeat. */
    public static void Vibrate(Context context, long[] pattern, boolean isRepeat) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }
}
