/*
 * Identifies the device maker by comparing Build.MANUFACTURER case-insensitively with fixed names,
 * so any other maker makes all three methods return false.
 */
package com.elrolia.basic.utils;

import android.os.Build;

/**
 * 获取手机的平台
 */
public final class PhonePlatUtil {
    public static boolean isMIUI() {
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isHuawei() {
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }else {
            return false;
        }
    }

    public static boolean isMeizu() {
        if ("meizu".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }else {
            return false;
        }
    }
}
