/*
 * Each method trims, then parses, catching every exception, so null (via NullPointerException) and
 * text like "abc" both return zero.
 */
package com.elrolia.basic.utils;

/** Number parsing that gives 0 for null, empty or malformed text. */
public class ParseUtil {

    public static int parseInt(String s) {
        try {
            // Inner spaces still fail: "1 2" returns 0, while " 12 " returns 12.
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    public static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (Exception e) {
            return 0L;
        }
    }

    public static float parseFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
