package cn.mc.module.login;

import android.app.Application;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

/**
 * 登录模块单独启动的Application；countDownTime 记录验证码倒计时开始的时间
 */
public class LoginApp extends Application {
    public static long countDownTime;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }
}
