/*
 * Application for the personal module: injection comes from DaggerPersonalAppComponent, built with
 * this app as its seed, and the shared utilities are set up with this context when the app starts.
 */
package cn.mc.module.personal;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.personal.di.DaggerPersonalAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * 个人中心单独启动的Application；countDownTime 记录验证码倒计时开始的时间
 */
public class PersonalApp extends DaggerApplication {
    public static long countDownTime;

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so classes in secondary dex files are
        // loadable when startup code needs them.
        MultiDex.install(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerPersonalAppComponent.builder().create(this);
    }
}
