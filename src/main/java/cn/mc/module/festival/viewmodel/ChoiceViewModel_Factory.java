/*
 * Dagger factory that makes a new ChoiceViewModel on each get() from the FestivalResitory
 * provider. create() wraps a provider, and newChoiceViewModel builds a view model directly from a
 * repository the caller already holds.
 */
package cn.mc.module.festival.viewmodel;

import cn.mc.module.festival.repository.FestivalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChoiceViewModel_Factory implements Factory<ChoiceViewModel> {
  private final Provider<FestivalResitory> resitoryProvider;

  public ChoiceViewModel_Factory(Provider<FestivalResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public ChoiceViewModel get() {
    return new ChoiceViewModel(resitoryProvider.get());
  }

  public static ChoiceViewModel_Factory create(Provider<FestivalResitory> resitoryProvider) {
    return new ChoiceViewModel_Factory(resitoryProvider);
  }

  public static ChoiceViewModel newChoiceViewModel(FestivalResitory resitory) {
    return new ChoiceViewModel(resitory);
  }
}
