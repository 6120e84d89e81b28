/*
 * Supplies SettingViewModel instances for Dagger. Each get() call takes a WeRepository from the
 * stored provider and builds a new view model, so nothing is cached here.
 */
package cn.mc.module.weather.viewmodel;

import cn.mc.module.weather.repository.WeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<WeRepository> weRepositoryProvider;

  public SettingViewModel_Factory(Provider<WeRepository> weRepositoryProvider) {
    this.weRepositoryProvider = weRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return new SettingViewModel(weRepositoryProvider.get());
  }

  /**
   * Static shortcut that is equal to calling the constructor.
   */
  public static SettingViewModel_Factory create(Provider<WeRepository> weRepositoryProvider) {
    return new SettingViewModel_Factory(weRepositoryProvider);
  }
}
