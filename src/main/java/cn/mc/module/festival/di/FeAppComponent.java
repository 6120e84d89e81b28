/*
 * Declares the singleton Dagger component that injects FeApp, combining the Android injection
 * modules with the app and builder modules. Its Builder takes the FeApp seed through
 * AndroidInjector.Builder before build.
 */
package cn.mc.module.festival.di;

import cn.mc.module.festival.FeApp;
import cn.mc.module.festival.di.module.FeBuildersModule;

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
    FeAppModule.class,
    FeBuildersModule.class
  }
)
public interface FeAppComponent extends AndroidInjector<FeApp> {

  @Component.Builder
  abstract class Builder extends AndroidInjector.Builder<FeApp> {}
}
