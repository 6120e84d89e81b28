/*
 * Supplies DetailViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public DetailViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public DetailViewModel get() {
    return new DetailViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static DetailViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new DetailViewModel_Factory(weRepositoryProvider);
  }
}
