/*
 * Sets up the application process: attachBaseContext installs MultiDex, applicationInjector
 * supplies the graph that DaggerApplication injects into this object, and onCreate runs CopyDb's
 * copyDBManager and then sets up the shared preferences and Utils helpers.
 */
package cn.mc.module.home;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.home.di.DaggerHomeAppComponent;

import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class HomeApp extends DaggerApplication {
    private static HomeApp mApp;
    public static boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept in a static field so getApplication can return the instance; it stays null until
        // onCreate has run.
        mApp = this;
        isFirst = true;
        CopyDb.getInstance(this).copyDBManager(this);
        //初始化sp
        SharedPreferencesUtil.init(this);
        Utils.init(this);

    }


    /**
     * 解决65536问题 fix bug:method ID not in [0, 0xffff]: 65536
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so that the base context exists when the extra dex files are loaded.
        MultiDex.install(this);
    }

    /**
     * 返回当前的 Application 实例
     */
    public static HomeApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerHomeAppComponent.builder().create(this);
    }

}
