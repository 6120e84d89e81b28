/*
 * Dagger factory for DetailViewModel: each get() builds a new one with the repository from the
 * provider. create() wraps a provider, and newDetailViewModel constructs one directly from a
 * repository already at hand.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailViewModel_Factory implements Factory<DetailViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public DetailViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public DetailViewModel get() {
    return new DetailViewModel(resitoryProvider.get());
  }

  public static DetailViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new DetailViewModel_Factory(resitoryProvider);
  }

  public static DetailViewModel newDetailViewModel(FestivalResitory resitory) {
    return new DetailViewModel(resitory);
  }
}
