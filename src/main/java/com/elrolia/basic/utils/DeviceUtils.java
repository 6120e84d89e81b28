package com.elrolia.basic.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;

public class DeviceUtils {

    /** This installation's id (see UuidUtils). */
    public static String getUniqueId(Context context) {
        return UuidUtils.getInstance().getUDID(context);
    }

    private static PackageInfo info(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = info(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = info(context);
        return info == null ? "" : info.versionName;
    }

    private static KeyguardManager.KeyguardLock keyguardLock;

    /** Prepares the keyguard handle that wakeScreen uses to show a reminder over the lock screen. */
    @SuppressWarnings("deprecation")
    public static void initLockScreen(Context context) {
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (km != null) keyguardLock = km.newKeyguardLock("mc_reminder");
    }

    /** Turns the screen on for a few seconds (for an incoming reminder). */
    @SuppressWarnings("deprecation")
    public static void wakeScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm == null || pm.isInteractive()) return;
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "mc:reminder");
        wl.acquire(5000);
        if (keyguardLock != null) {
            keyguardLock.disableKeyguard();
            new Handler(Looper.getMainLooper()).postDelayed(() -> keyguardLock.reenableKeyguard(), 5000);
        }
    }
}
