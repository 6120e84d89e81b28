/*
 * Dagger singleton graph for PersonalApp. It joins the dagger.android injection modules with the
 * app-wide providers and the per-screen injector bindings, so injecting the app fills its injector
 * maps.
 */
package cn.mc.module.personal.di;

import cn.mc.module.personal.PersonalApp;
import cn.mc.module.personal.di.module.PersonalBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * 个人中心Component
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AndroidInjectionModule.class, PersonalAppModule.class,
        PersonalBuildersModule.class})
public interface PersonalAppComponent extends AndroidInjector<PersonalApp> {
    // Empty builder: seedInstance from AndroidInjector.Builder binds the PersonalApp instance that
    // PersonalAppModule needs.
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<PersonalApp> {

    }
}
