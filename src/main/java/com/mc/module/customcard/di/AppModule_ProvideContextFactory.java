/*
 * Dagger factory that supplies a Context by calling AppModule.provideContext with the application
 * taken from its provider. get() fetches the application on each call, while the static proxy
 * takes the module and application directly. Both reject a null result from the module with the
 * same message.
 */
package com.mc.module.customcard.di;

import android.content.Context;

import com.mc.module.customcard.CustomCardApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<CustomCardApp> appProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<CustomCardApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    // The app provider is queried on every get, so this factory adds no caching; any scoping comes
    // from what wraps it.
    return Preconditions.checkNotNull(
        module.provideContext(appProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module, Provider<CustomCardApp> appProvider) {
    return new AppModule_ProvideContextFactory(module, appProvider);
  }

  public static Context proxyProvideContext(AppModule instance, CustomCardApp app) {
    return Preconditions.checkNotNull(
        instance.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
