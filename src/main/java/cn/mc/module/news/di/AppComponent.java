/*
 * Dagger singleton component that injects NewsApp, built from the Android injection modules,
 * AppModule and NewsBuildersModule.
 */
package cn.mc.module.news.di;

import cn.mc.module.news.NewsApp;
import cn.mc.module.news.di.module.NewsBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        AppModule.class,
        NewsBuildersModule.class
})
public interface AppComponent extends AndroidInjector<NewsApp> {

    // Extending AndroidInjector.Builder makes the app instance the seed binding, which is how
    // AppModule receives NewsApp.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<NewsApp> {

    }
}
