/*
 * Declares the singleton-scoped Dagger component that injects LotteryApp, built from the Android
 * injection modules plus the app module and the activity-builder module, with a builder seeded by
 * the app.
 */
package cn.mc.module.lottery.di;

import cn.mc.module.lottery.LotteryApp;
import cn.mc.module.lottery.di.module.LotteryBuildersModule;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidSupportInjectionModule.class, AndroidInjectionModule.class,
    LotteryAppModule.class, LotteryBuildersModule.class})
public interface LotteryAppComponent extends AndroidInjector<LotteryApp> {

  @Component.Builder
  abstract class Builder extends AndroidInjector.Builder<LotteryApp> {

  }
}
