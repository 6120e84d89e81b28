/*
 * Holds fixed festival resource locations: an icon base URL, a banner base URL and the icon path
 * segment.
 */
package cn.mc.module.festival;

public class Constant {
    public static final String FESTIVAL_ICON_URL = "https://images.example/system/images/icon/festival/2x/";
    public static final String FESTIVAL_STRING = "/icon/festival/2x/";
    public static final String FESTIVAL_URL = "http://203.0.113.10/banner/festival/";
}
