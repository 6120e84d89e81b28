/*
 * Supplies SettingViewModel for injection. get asks the held provider for a FestivalResitory on
 * each call and builds a new view model with it. newSettingViewModel builds one from a repository
 * passed in, and create only wraps the provider.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public SettingViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return new SettingViewModel(resitoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new SettingViewModel_Factory(resitoryProvider);
  }

  public static SettingViewModel newSettingViewModel(FestivalResitory resitory) {
    return new SettingViewModel(resitory);
  }
}
