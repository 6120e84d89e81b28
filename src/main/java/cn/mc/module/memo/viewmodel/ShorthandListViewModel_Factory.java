/*
 * Dagger factory for ShorthandListViewModel: get pulls a ShortHandResitory from the stored
 * provider and passes it to the injected constructor, so each call yields a new view model, and
 * the static create method wraps a provider into a factory.
 */
package cn.mc.module.memo.viewmodel;

import cn.mc.module.memo.resitory.ShortHandResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShorthandListViewModel_Factory implements Factory<ShorthandListViewModel> {
  private final Provider<ShortHandResitory> eventResitoryProvider;

  public ShorthandListViewModel_Factory(Provider<ShortHandResitory> eventResitoryProvider) {
    this.eventResitoryProvider = eventResitoryProvider;
  }

  @Override
  public ShorthandListViewModel get() {
    return new ShorthandListViewModel(eventResitoryProvider.get());
  }

  public static ShorthandListViewModel_Factory create(
      Provider<ShortHandResitory> eventResitoryProvider) {
    return new ShorthandListViewModel_Factory(eventResitoryProvider);
  }
}
