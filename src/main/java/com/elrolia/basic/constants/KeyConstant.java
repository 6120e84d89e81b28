package com.elrolia.basic.constants;

/**
 * Keys of stored values and broadcasts, and the third-party SDK keys. No SDK key is held here:
 * initKey leaves the placeholders, which the local stand-ins accept.
 */
public class KeyConstant {
    public static final String LOGININFO = "login_info";
    public static final String IPHONE = "iphone";
    public static final String NEWSNUMBER = "news_number";
    public static final String WX_CODE = "wx_code";
    public static final String WX_CODE_BROADCAST = "cn.mc.mcxt.WX_CODE_BROADCAST";

    public static String WECHAT_APP_ID = "";
    public static String WECHAT_APP_SECRET = "";
    public static String SINA_KEY = "";
    public static String SINA_SECRET = "";
    public static String QQZONE_APP_ID = "";
    public static String QQZONE_APP_KEY = "";
    public static String SPEECH_APP_ID = "";
    public static String UMENG_APPKEY = "";
    public static String UMENG_MESSAGE_SECRET = "";
    public static String UMENG_MEIZU_APPID = "";
    public static String UMENG_MEIZU_APPKEY = "";
    public static String MI_APPID = "";
    public static String MI_APPKEY = "";

    public static void initKey() {
        WECHAT_APP_ID = System.getProperty("mc.wechat.appid", "wx_local");
        UMENG_APPKEY = System.getProperty("mc.umeng.appkey", "umeng_local");
        SPEECH_APP_ID = System.getProperty("mc.speech.appid", "speech_local");
    }
}
