/*
 * Dagger factory that supplies the festival module's Context by passing the FeApp from its
 * provider to FeAppModule.provideContext. A null result makes get() and proxyProvideContext throw
 * with the Preconditions message instead of injecting null. get() asks the app provider on every
 * call; proxyProvideContext serves callers that already hold the app instance.
 */
package cn.mc.module.festival.di;

import android.content.Context;

import cn.mc.module.festival.FeApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeAppModule_ProvideContextFactory implements Factory<Context> {
  private final FeAppModule module;

  private final Provider<FeApp> appProvider;

  public FeAppModule_ProvideContextFactory(FeAppModule module, Provider<FeApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeAppModule_ProvideContextFactory create(
      FeAppModule module, Provider<FeApp> appProvider) {
    return new FeAppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context proxyProvideContext(FeAppModule instance, FeApp app) {
    return Preconditions.checkNotNull(
        instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
