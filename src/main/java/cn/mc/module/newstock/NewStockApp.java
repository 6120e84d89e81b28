/*
 * Application class that sets up Dagger injection, multidex and the shared utilities, and exposes
 * itself through a static accessor.
 */
package cn.mc.module.newstock;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.newstock.di.DaggerNewStockAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class NewStockApp extends DaggerApplication {

    /**
     * Set in onCreate, so getApplication returns null before that point.
     */
    private static NewStockApp mApp;
    public static boolean isFirst = true;
    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        // Reset on every process start, so the flag means first use within the current process.
        isFirst = true;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext because it runs before onCreate and before most other classes
        // load.
        MultiDex.install(this); // 这行初始化
    }

    public static NewStockApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerNewStockAppComponent.builder().create(this);
    }
}
