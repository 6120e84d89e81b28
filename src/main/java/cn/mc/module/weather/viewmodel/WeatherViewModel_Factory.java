/*
 * Supplies WeatherViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeatherViewModel_Factory implements Factory<WeatherViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public WeatherViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public WeatherViewModel get() {
    return new WeatherViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static WeatherViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new WeatherViewModel_Factory(weRepositoryProvider);
  }
}
