/*
 * Wraps one private SharedPreferences file in a lazily created singleton. Every put writes a
 * single key with apply, so the value is visible in memory at once and reaches disk in the
 * background. Getters read the same file, with defaults of "" for strings and -1 for ints.
 * Utils.init must have run before the first getInstance.
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's default preferences file. */
public class SPUtils {
    public static final String NO_WIFI_STATUS = "no_wifi_status";
    private static SPUtils instance;
    private final SharedPreferences sp;

    /**
     * Utils.getContext throws when Utils.init was never called, so the first getInstance then
     * fails.
     */
    private SPUtils() {
        sp = Utils.getContext().getSharedPreferences("mc_sp", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtils getInstance() {
        if (instance == null) instance = new SPUtils();
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public int getInt(String key) {
        return getInt(key, -1);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }
}
