/*
 * Supplies FestivalViewModel instances for injection. Each get call draws a FestivalResitory from
 * the held provider and builds a new view model around it. newFestivalViewModel builds one
 * directly from a repository the caller already has.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalViewModel_Factory implements Factory<FestivalViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public FestivalViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public FestivalViewModel get() {
    return new FestivalViewModel(resitoryProvider.get());
  }

  public static FestivalViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new FestivalViewModel_Factory(resitoryProvider);
  }

  public static FestivalViewModel newFestivalViewModel(FestivalResitory resitory) {
    return new FestivalViewModel(resitory);
  }
}
