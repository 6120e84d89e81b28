/*
 * Declares a singleton Dagger component that injects ShortHandApp, combining the Android and
 * support injection modules with ShortHandAppModule; its builder takes the application as the seed
 * instance.
 */
package cn.mc.module.memo.di;

import cn.mc.module.memo.ShortHandApp;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class,AndroidInjectionModule.class,
        ShortHandAppModule.class})
public interface ShortHandAppComponent extends AndroidInjector<ShortHandApp> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortHandApp>{}

}
