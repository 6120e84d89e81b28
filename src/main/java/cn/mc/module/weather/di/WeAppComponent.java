/*
 * Declares the root singleton object graph of the weather app. It joins the Android injection
 * support modules with the app's own modules, and its single job is to inject a WeApp instance.
 */
package cn.mc.module.weather.di;

import cn.mc.module.weather.WeApp;
import cn.mc.module.weather.di.module.WeBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        WeAppModule.class,
        WeBuildersModule.class,
})
public interface WeAppComponent extends AndroidInjector<WeApp> {
    // The WeApp passed to this builder becomes the seed instance, which WeAppModule receives when
    // it provides Context.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<WeApp> {
    }
}
