/*
 * Root Dagger module that pulls in the base and news ViewModel and API modules and supplies the
 * application Context.
 */
package cn.mc.module.news.di;

import android.content.Context;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.di.module.NewsApiModule;
import cn.mc.module.news.di.module.NewsViewModelModule;

import com.elrolia.basic.di.module.BaseApiModule;
import com.elrolia.basic.di.module.BaseViewModelModule;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = {
        BaseViewModelModule.class,
        NewsViewModelModule.class,
        BaseApiModule.class,
        NewsApiModule.class
})
public class AppModule {

    // Taken from the NewsApp seed and scoped as a singleton, so every injection gets the same
    // application-level Context rather than an activity.
    @Provides
    @Singleton
    Context provideContext(NewsApp newsApp) {
        return newsApp.getApplicationContext();
    }
}
