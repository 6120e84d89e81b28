/*
 * Dagger factory that builds a `LotteryResitory` from a provider of `LotteryApi`.
 */
package cn.mc.module.lottery.repository;

import cn.mc.module.lottery.api.LotteryApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryResitory_Factory implements Factory<LotteryResitory> {
  private final Provider<LotteryApi> lotteryApiProvider;

  public LotteryResitory_Factory(Provider<LotteryApi> lotteryApiProvider) {
    this.lotteryApiProvider = lotteryApiProvider;
  }

  @Override
  public LotteryResitory get() {
    // A new repository is built on each get call, with the API taken from the provider at that
    // moment.
    return new LotteryResitory(lotteryApiProvider.get());
  }

  public static LotteryResitory_Factory create(Provider<LotteryApi> lotteryApiProvider) {
    return new LotteryResitory_Factory(lotteryApiProvider);
  }
}
