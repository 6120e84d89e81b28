/*
 * Application class for the lottery module, built on Dagger's Android support. The system calls
 * attachBaseContext before onCreate, so MultiDex is installed first. onCreate then stores the
 * static instance, resets isFirst and sets up the preference and general utility helpers with this
 * context. applicationInjector returns the generated component that supplies dependencies to
 * Android components.
 */
package cn.mc.module.lottery;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.lottery.di.DaggerLotteryAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class LotteryApp extends DaggerApplication {

    public static boolean isFirst = true;
    private static LotteryApp mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication returns null until this assignment runs, so callers must run after the
        // application has been created.
        mApp = this;
        isFirst = true;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load before any
        // later startup code needs them.
        MultiDex.install(this);
    }


    public static LotteryApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerLotteryAppComponent.builder().create(this);
    }
}
