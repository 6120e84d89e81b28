/*
 * Labels a day-offset string: "0", "1" and "2" get fixed words, and others are parsed, so "05"
 * gives 5天后 and non-numbers throw NumberFormatException.
 */
package cn.mc.module.event.utils;

public class McTimeUtils {

    public static String getIntervalDay(String day) {
        switch (day) {
            case "0":
                return "今天";
            case "1":
                return "明天";
            case "2":
                return "后天";
            default:
                return Integer.valueOf(day) + "天后";
        }
    }
}
