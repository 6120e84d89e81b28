/*
 * Supplies RemindViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindViewModel_Factory implements Factory<RemindViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public RemindViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public RemindViewModel get() {
    return new RemindViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static RemindViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new RemindViewModel_Factory(weRepositoryProvider);
  }
}
