/*
 * Turns HomeAppModule.provideContext into a Context provider. get fetches the HomeApp from its
 * provider, asks the module for a Context and rejects a null result. proxyProvideContext does the
 * same for a caller that holds the module and the app directly.
 */
package cn.mc.module.home.di;

import android.content.Context;

import cn.mc.module.home.HomeApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeAppModule_ProvideContextFactory implements Factory<Context> {
  private final HomeAppModule module;

  private final Provider<HomeApp> applicationProvider;

  public HomeAppModule_ProvideContextFactory(
      HomeAppModule module, Provider<HomeApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A null Context from the module throws NullPointerException with this message instead of
    // reaching dependents.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeAppModule_ProvideContextFactory create(
      HomeAppModule module, Provider<HomeApp> applicationProvider) {
    return new HomeAppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Context proxyProvideContext(HomeAppModule instance, HomeApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
