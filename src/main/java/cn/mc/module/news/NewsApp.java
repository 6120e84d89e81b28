package cn.mc.module.news;

import cn.mc.module.news.di.DaggerAppComponent;

import com.elrolia.basic.utils.SharedPreferencesUtil;
import com.elrolia.basic.utils.Utils;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerApplication;

/**
 * Standalone start of the news module: builds its Dagger graph and sets up the shared helpers.
 */
public class NewsApp extends DaggerApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPreferencesUtil.init(this);
        Utils.init(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().create(this);
    }
}
