/*
 * Dagger factory for ModifyPasswordViewModel: it keeps a PersonalResitory provider and, on each
 * get, builds a new view model from what that provider returns.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModifyPasswordViewModel_Factory implements Factory<ModifyPasswordViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public ModifyPasswordViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public ModifyPasswordViewModel get() {
    // Nothing is cached here, so two get calls give two separate view models.
    return new ModifyPasswordViewModel(mResitoryProvider.get());
  }

  public static ModifyPasswordViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new ModifyPasswordViewModel_Factory(mResitoryProvider);
  }
}
