/*
 * Supplies LotteryViewModel instances to Dagger: each get call builds a new view model with a
 * repository taken from the provider at that moment, and create wraps a provider in a factory.
 */
package cn.mc.module.lottery.viewmodel;

import cn.mc.module.lottery.repository.LotteryResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotteryViewModel_Factory implements Factory<LotteryViewModel> {
  private final Provider<LotteryResitory> resitoryProvider;

  public LotteryViewModel_Factory(Provider<LotteryResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public LotteryViewModel get() {
    return new LotteryViewModel(resitoryProvider.get());
  }

  public static LotteryViewModel_Factory create(Provider<LotteryResitory> resitoryProvider) {
    return new LotteryViewModel_Factory(resitoryProvider);
  }
}
