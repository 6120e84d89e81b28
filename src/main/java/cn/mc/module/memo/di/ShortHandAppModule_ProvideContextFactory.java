/*
 * Dagger factory that supplies the Context for the memo graph. get() takes the ShortHandApp from
 * its provider and passes it to the module's provideContext. The result is never null when
 * returned: checkNotNull throws NullPointerException with the shown message instead.
 */
package cn.mc.module.memo.di;

import android.content.Context;

import cn.mc.module.memo.ShortHandApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShortHandAppModule_ProvideContextFactory implements Factory<Context> {
  private final ShortHandAppModule module;

  private final Provider<ShortHandApp> applicationProvider;

  public ShortHandAppModule_ProvideContextFactory(
      ShortHandAppModule module, Provider<ShortHandApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortHandAppModule_ProvideContextFactory create(
      ShortHandAppModule module, Provider<ShortHandApp> applicationProvider) {
    return new ShortHandAppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Static route to the same provideContext call for callers that already hold the module and the
   * application; the same null check applies.
   */
  public static Context proxyProvideContext(ShortHandAppModule instance, ShortHandApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
