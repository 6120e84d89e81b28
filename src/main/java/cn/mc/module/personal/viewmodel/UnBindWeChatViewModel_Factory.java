/*
 * Makes a new UnBindWeChatViewModel each time get runs, wiring in the PersonalResitory the
 * provider returns then. The static create method simply builds this factory around a given
 * provider.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnBindWeChatViewModel_Factory implements Factory<UnBindWeChatViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public UnBindWeChatViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public UnBindWeChatViewModel get() {
    return new UnBindWeChatViewModel(mResitoryProvider.get());
  }

  public static UnBindWeChatViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new UnBindWeChatViewModel_Factory(mResitoryProvider);
  }
}
