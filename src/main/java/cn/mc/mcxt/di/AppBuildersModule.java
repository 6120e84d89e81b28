/*
 * Declares which activities get their own injector subcomponent. Only SplashActivity is listed
 * here.
 */
package cn.mc.mcxt.di;

import cn.mc.mcxt.splash.ui.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * 所有带有AndroidInjector注解的Activity或Fragment
 */
@Module
public abstract class AppBuildersModule {
    @ContributesAndroidInjector()
    abstract SplashActivity bindSplashActivity();
}
