/*
 * Supplies a Context to Dagger. get takes the McApp from mcAppProvider, passes it to
 * AppModule.provideContext, and throws a NullPointerException with the message shown if the result
 * is null. create only wraps the module and the provider, so nothing is resolved until get is
 * called. proxyProvideContext makes the same checked call for a caller that already holds the
 * McApp.
 */
package cn.mc.mcxt.di;

import android.content.Context;

import cn.mc.mcxt.McApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<McApp> mcAppProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<McApp> mcAppProvider) {
    this.module = module;
    this.mcAppProvider = mcAppProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(mcAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module, Provider<McApp> mcAppProvider) {
    return new AppModule_ProvideContextFactory(module, mcAppProvider);
  }

  /** Proxies {@link AppModule#provideContext(McApp)}. */
  public static Context proxyProvideContext(AppModule instance, McApp mcApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(mcApp), "Cannot return null from a non-@Nullable @Provides method");
  }
}
