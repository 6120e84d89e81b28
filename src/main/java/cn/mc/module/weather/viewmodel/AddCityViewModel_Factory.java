/*
 * Supplies AddCityViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddCityViewModel_Factory implements Factory<AddCityViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public AddCityViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public AddCityViewModel get() {
    return new AddCityViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static AddCityViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new AddCityViewModel_Factory(weRepositoryProvider);
  }
}
