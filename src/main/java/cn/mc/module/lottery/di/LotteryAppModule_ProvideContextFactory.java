/*
 * Dagger factory that supplies the Context for the lottery graph. get() pulls the LotteryApp from
 * its provider and asks the module's provideContext for the context. A null answer is never passed
 * on: checkNotNull throws NullPointerException with the shown message.
 */
package cn.mc.module.lottery.di;

import android.content.Context;

import cn.mc.module.lottery.LotteryApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LotteryAppModule_ProvideContextFactory implements Factory<Context> {
  private final LotteryAppModule module;

  private final Provider<LotteryApp> applicationProvider;

  public LotteryAppModule_ProvideContextFactory(LotteryAppModule module, Provider<LotteryApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LotteryAppModule_ProvideContextFactory create(
      LotteryAppModule module, Provider<LotteryApp> applicationProvider) {
    return new LotteryAppModule_ProvideContextFactory(module, applicationProvider);
  }

  /**
   * Static route to the same provideContext call, for code that already holds the module and
   * application and needs no provider; it applies the same null check.
   */
  public static Context proxyProvideContext(LotteryAppModule instance, LotteryApp application) {
    return Preconditions.checkNotNull(
        instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
