/*
 * Application entry point for the memo module. It installs MultiDex and builds the Dagger
 * injector. On creation it copies the database, initializes shared preferences and utilities, and
 * starts the speech SDK with the configured app id. It also keeps a static reference to itself for
 * getApplication.
 */
package cn.mc.module.memo;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.mc.module.memo.di.DaggerShortHandAppComponent;

import com.iflytek.cloud.SpeechUtility;
import com.elrolia.basic.constants.KeyConstant;
import com.elrolia.basic.utils.CopyDb;
import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

public class ShortHandApp extends DaggerApplication {
    /**
     * Reset to true in onCreate on every process start.
     */
    public static boolean isFirst = true;
    private static ShortHandApp mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
        isFirst = true;

        //复制数据库
        CopyDb.getInstance(this).copyDBManager(this);

        SharedPreferencesUtil.init(this);
        Utils.init(this);

        //语音识别初始化
        SpeechUtility.createUtility(ShortHandApp.this, "appid=" + KeyConstant.SPEECH_APP_ID);

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so secondary dex classes are loaded before any startup code uses
        // them.
        MultiDex.install(this);
    }

    public static ShortHandApp getApplication() {
        return mApp;
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerShortHandAppComponent.builder().create(this);
    }


}
