// Stand-in for ImmersionBar's OSUtils: tells the vendor ROM from system properties.
package com.gyf.barlibrary;

import java.lang.reflect.Method;

public class OSUtils {
    private static String property(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMIUI() {
        return !property("ro.miui.ui.version.name").isEmpty();
    }

    public static boolean isEMUI3_1() {
        String emui = property("ro.build.version.emui");
        return emui.contains("EmotionUI_3.1") || emui.contains("EmotionUI 3");
    }
}
