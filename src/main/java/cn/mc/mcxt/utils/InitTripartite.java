/*
 * Passes the keys held in KeyConstant to the social share platform config and starts the speech
 * SDK for the app.
 */
package cn.mc.mcxt.utils;

import android.app.Application;
import android.media.MediaPlayer;

import cn.mc.mcxt.McApp;

import com.iflytek.cloud.SpeechUtility;
import com.elrolia.basic.constants.KeyConstant;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

public class InitTripartite {
    private static Application app;
    private static PushAgent mPushAgent;
    public static String devices ="0";
    private static MediaPlayer mPlayer = null;

    public static void initSharePlat() {
        // Runs before any KeyConstant field below is read.
        KeyConstant.initKey();
        PlatformConfig.setWeixin(KeyConstant.WECHAT_APP_ID, KeyConstant.WECHAT_APP_SECRET);
        PlatformConfig.setSinaWeibo(KeyConstant.SINA_KEY, KeyConstant.SINA_SECRET,  "http://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone(KeyConstant.QQZONE_APP_ID, KeyConstant.QQZONE_APP_KEY);
        // The speech SDK receives its app ID as an "appid=" parameter string, bound to the
        // McApp.mcApp instance.
        SpeechUtility.createUtility(McApp.mcApp, "appid=" + KeyConstant.SPEECH_APP_ID);
    }
}
