/*
 * Dagger factory that builds a new MemoMainViewModel on each get call: it asks its stored provider
 * for a ShortHandResitory and passes it to the injected constructor, and the static create method
 * wraps a provider into a factory.
 */
package cn.mc.module.memo.viewmodel;

import cn.mc.module.memo.resitory.ShortHandResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MemoMainViewModel_Factory implements Factory<MemoMainViewModel> {
  private final Provider<ShortHandResitory> eventResitoryProvider;

  public MemoMainViewModel_Factory(Provider<ShortHandResitory> eventResitoryProvider) {
    this.eventResitoryProvider = eventResitoryProvider;
  }

  @Override
  public MemoMainViewModel get() {
    return new MemoMainViewModel(eventResitoryProvider.get());
  }

  public static MemoMainViewModel_Factory create(
      Provider<ShortHandResitory> eventResitoryProvider) {
    return new MemoMainViewModel_Factory(eventResitoryProvider);
  }
}
