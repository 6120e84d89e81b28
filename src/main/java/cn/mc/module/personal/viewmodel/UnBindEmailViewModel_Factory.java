/*
 * Provides UnBindEmailViewModel instances to Dagger. The repository comes from mResitoryProvider
 * on every get, so each view model gets whatever instance that provider's scope hands out, and
 * create wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnBindEmailViewModel_Factory implements Factory<UnBindEmailViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public UnBindEmailViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public UnBindEmailViewModel get() {
    return new UnBindEmailViewModel(mResitoryProvider.get());
  }

  public static UnBindEmailViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new UnBindEmailViewModel_Factory(mResitoryProvider);
  }
}
