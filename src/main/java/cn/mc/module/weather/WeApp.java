/*
 * Application class that builds its Dagger injector from DaggerWeAppComponent. In onCreate it
 * stores itself in a static field, resets isFirst to true, and initializes the shared-preferences
 * and general utility helpers with this context. getApplication returns that static instance,
 * which stays null until onCreate has run.
 */
package cn.mc.module.weather;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.weather.di.DaggerWeAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class WeApp extends DaggerApplication {
    private static WeApp mApp;
    public static boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        isFirst = true;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex has to be installed here, before onCreate, so classes in secondary dex files
        // can load.
        MultiDex.install(this);
    }

    public static WeApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerWeAppComponent.builder().create(this);
    }
}
