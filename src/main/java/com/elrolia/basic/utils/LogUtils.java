package com.elrolia.basic.utils;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Log helpers. One argument is the message under the default tag; with more, the first is the tag
 * and the rest are joined as the message.
 */
public class LogUtils {
    private static final String TAG = "mcxt";
    public static boolean isDebug = true;

    private static String[] tagMsg(Object... contents) {
        if (contents == null || contents.length == 0) return new String[]{TAG, ""};
        if (contents.length == 1) return new String[]{TAG, String.valueOf(contents[0])};
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i < contents.length; i++) sb.append(contents[i]);
        return new String[]{String.valueOf(contents[0]), sb.toString()};
    }

    public static void a(Object... contents) {
        if (!isDebug) return;
        String[] tm = tagMsg(contents);
        Log.println(Log.ASSERT, tm[0], tm[1]);
    }

    public static void d(Object... contents) {
        if (!isDebug) return;
        String[] tm = tagMsg(contents);
        Log.d(tm[0], tm[1]);
    }

    public static void i(Object... contents) {
        if (!isDebug) return;
        String[] tm = tagMsg(contents);
        Log.i(tm[0], tm[1]);
    }

    public static void e(Object... contents) {
        if (!isDebug) return;
        String[] tm = tagMsg(contents);
        Log.e(tm[0], tm[1]);
    }

    /** Logs a JSON text indented when it parses, else as it is. */
    public static void json(String tag, String json) {
        if (!isDebug) return;
        String msg = json;
        try {
            String t = json == null ? "" : json.trim();
            if (t.startsWith("{")) msg = new JSONObject(t).toString(2);
            else if (t.startsWith("[")) msg = new JSONArray(t).toString(2);
        } catch (Exception ignored) {
        }
        Log.d(tag, String.valueOf(msg));
    }
}
