/*
 * Supplies a Context by calling NewStockAppModule.provideContext with the NewStockApp read from
 * rankAppProvider. A null from the module is never handed on: checkNotNull turns it into a
 * NullPointerException carrying the message below.
 */
package cn.mc.module.newstock.di;

import android.content.Context;

import cn.mc.module.newstock.NewStockApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewStockAppModule_ProvideContextFactory implements Factory<Context> {
  private final NewStockAppModule module;

  private final Provider<NewStockApp> rankAppProvider;

  public NewStockAppModule_ProvideContextFactory(NewStockAppModule module, Provider<NewStockApp> rankAppProvider) {
    this.module = module;
    this.rankAppProvider = rankAppProvider;
  }

  @Override
  public Context get() {
    // No caching here: every get asks the provider for the app and the module for a Context.
    return Preconditions.checkNotNull(
        module.provideContext(rankAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewStockAppModule_ProvideContextFactory create(
      NewStockAppModule module, Provider<NewStockApp> rankAppProvider) {
    return new NewStockAppModule_ProvideContextFactory(module, rankAppProvider);
  }

  /**
   * Applies the same null check as get, but takes the module and the app directly instead of going
   * through providers.
   */
  public static Context proxyProvideContext(NewStockAppModule instance, NewStockApp rankApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(rankApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
