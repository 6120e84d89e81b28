/*
 * Supplies ManagerViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagerViewModel_Factory implements Factory<ManagerViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public ManagerViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public ManagerViewModel get() {
    return new ManagerViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static ManagerViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new ManagerViewModel_Factory(weRepositoryProvider);
  }
}
