/*
 * Supplies CheckWechatViewModel instances to Dagger: every get builds a new view model around the
 * repository the held provider yields, and create is a static shortcut to the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckWechatViewModel_Factory implements Factory<CheckWechatViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public CheckWechatViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public CheckWechatViewModel get() {
    return new CheckWechatViewModel(mResitoryProvider.get());
  }

  public static CheckWechatViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new CheckWechatViewModel_Factory(mResitoryProvider);
  }
}
