/*
 * Sets up the application process. It installs MultiDex when the base context attaches, then in
 * onCreate stores itself for getApplication, resets isFirst and initializes SharedPreferencesUtil
 * and Utils. It also supplies Dagger with the generated FeAppComponent as its injector.
 */
package cn.mc.module.festival;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.festival.di.DaggerFeAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class FeApp extends DaggerApplication {
    public static boolean isFirst = true;

    @Override
    public void onCreate() {
        super.onCreate();
        // getApplication returns null until this line runs.
        mApp = this;
        isFirst = true;
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    private static FeApp mApp;

    public static FeApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerFeAppComponent.builder().create(this);
    }

}
