package com.elrolia.basic.constants;

/**
 * Every backend address, from one setting: the Java system property mc.server (default
 * http://127.0.0.1:8731/), read when this class is first used.
 */
public class ApiConstant {
    public static String HOST = host();
    public static String defBaseUrl = HOST + "api/";
    public static String userBaseUrl = HOST + "user/";
    public static String newsBaseUrl = HOST + "news/";
    /** Terms of use. */
    public static String USER_YHXY = HOST + "page/yhxy";
    /** Service package terms. */
    public static String USER_SYQD = HOST + "page/syqd";
    public static String SYSTEM_MESSAGE = HOST + "page/system_message";
    public static String SHARE_URL = HOST + "page/share";
    /** Weather alarm page; callers append the query. */
    public static String USER_WEATHER_ALARM = HOST + "page/weather_alarm?";
    /** Object store (path style: oss/bucket/key). */
    public static String OSS_ENDPOINT = HOST + "oss";

    private static String host() {
        String h = System.getProperty("mc.server", "http://127.0.0.1:8731/");
        return h.endsWith("/") ? h : h + "/";
    }
}
