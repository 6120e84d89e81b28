/*
 * Declares the login module's singleton component, created through a Builder that takes the
 * LoginApp as its seed. The listed modules bring in Android injection support, the app-level
 * bindings and the activity builders.
 */
package cn.mc.module.login.di;

import cn.mc.module.login.LoginApp;
import cn.mc.module.login.di.module.LoginBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

/**
 * 登录模块单独启动的Component
 */
@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AndroidInjectionModule.class, LoginAppModule.class,
        LoginBuildersModule.class})
public interface LoginAppComponent extends AndroidInjector<LoginApp> {
    @Component.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginApp> {
    }
}
