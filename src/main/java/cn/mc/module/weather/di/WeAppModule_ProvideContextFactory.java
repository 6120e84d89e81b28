/*
 * Supplies a Context to Dagger by passing the WeApp from applicationProvider to
 * WeAppModule.provideContext on every get.
 */
package cn.mc.module.weather.di;

import android.content.Context;

import cn.mc.module.weather.WeApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeAppModule_ProvideContextFactory implements Factory<Context> {
  private final WeAppModule module;

  private final Provider<WeApp> applicationProvider;

  public WeAppModule_ProvideContextFactory(WeAppModule module, Provider<WeApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // Preconditions.checkNotNull throws with this message if provideContext returns null, so a bad
    // module fails at injection time instead of handing null onward.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WeAppModule_ProvideContextFactory create(
      WeAppModule module, Provider<WeApp> applicationProvider) {
    return new WeAppModule_ProvideContextFactory(module, applicationProvider);
  }

  /** Proxies {@link WeAppModule#provideContext(WeApp)}. */
  public static Context proxyProvideContext(WeAppModule instance, WeApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
