/*
 * Declares the singleton-scoped root component that injects NewStockApp; its Builder is an
 * AndroidInjector.Builder, so the app instance must be seeded before building.
 */
package cn.mc.module.newstock.di;

import cn.mc.module.newstock.NewStockApp;
import cn.mc.module.newstock.di.module.NewStockBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                AndroidInjectionModule.class,
                NewStockAppModule.class,
                NewStockBuildersModule.class
        })

public interface NewStockAppComponent extends AndroidInjector<NewStockApp> {

    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<NewStockApp> {
    }

}
