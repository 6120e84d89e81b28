/*
 * Declares the singleton-scoped injector for HomeApp, built from the Android injection modules,
 * HomeAppModule and HomeBuildersModule. Its Builder takes the HomeApp through
 * AndroidInjector.Builder, which HomeApp.applicationInjector calls through create.
 */
package cn.mc.module.home.di;

import cn.mc.module.home.HomeApp;
import cn.mc.module.home.di.module.HomeBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidSupportInjectionModule.class,
        AndroidInjectionModule.class,
        HomeAppModule.class,
        HomeBuildersModule.class
})
public interface HomeAppComponent extends AndroidInjector<HomeApp> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeApp> {
    }
}
