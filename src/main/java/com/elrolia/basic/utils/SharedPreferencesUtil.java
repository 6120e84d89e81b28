/*
 * Stores device identifiers and boolean flags in their own private preferences file. Reads take an
 * optional context. The string setters always use the context saved by init, and fall back to
 * Utils' context when init was never called. Missing strings read back as "".
 */
package com.elrolia.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Device identity (uid from the server, idfa, push device token) and a few flags. */
public class SharedPreferencesUtil {
    public static final String NEW_CARD = "new_card";
    private static final String NAME = "mc_device";
    private static final String UID = "uid";
    private static final String IDFA = "idfa";
    private static final String DEVICE = "device";
    private static Context context;

    public static void init(Context ctx) {
        // Only the application context is kept, so the static field does not hold an activity
        // alive.
        context = ctx.getApplicationContext();
    }

    private static SharedPreferences sp(Context ctx) {
        // Takes the first non-null of the given context, the one saved by init and Utils'
        // application context; the last throws when Utils was not initialised either.
        Context c = ctx != null ? ctx : (context != null ? context : Utils.getContext());
        return c.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    private static void put(String key, String value) {
        // Written with apply, so reads see the value at once and it reaches disk later.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getUID(Context ctx) {
        return sp(ctx).getString(UID, "");
    }

    public static void setUID(String uid) {
        put(UID, uid);
    }

    public static String getIDFA(Context ctx) {
        return sp(ctx).getString(IDFA, "");
    }

    public static void setIDFA(String idfa) {
        put(IDFA, idfa);
    }

    public static String getDEVICE(Context ctx) {
        return sp(ctx).getString(DEVICE, "");
    }

    public static void setDEVICE(String device) {
        put(DEVICE, device);
    }

    public static boolean getBoolean(Context ctx, String key, boolean def) {
        return sp(ctx).getBoolean(key, def);
    }

    public static void putBoolean(Context ctx, String key, boolean value) {
        sp(ctx).edit().putBoolean(key, value).apply();
    }
}
