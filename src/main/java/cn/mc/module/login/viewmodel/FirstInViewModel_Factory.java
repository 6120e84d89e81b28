/*
 * Dagger factory for FirstInViewModel: get() pulls a LoginResitory from its provider on every call
 * and returns a new view model. Whether that repository is shared is decided by the provider, not
 * here.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstInViewModel_Factory implements Factory<FirstInViewModel> {
  private final Provider<LoginResitory> mResitoryProvider;

  public FirstInViewModel_Factory(Provider<LoginResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public FirstInViewModel get() {
    return new FirstInViewModel(mResitoryProvider.get());
  }

  public static FirstInViewModel_Factory create(Provider<LoginResitory> mResitoryProvider) {
    return new FirstInViewModel_Factory(mResitoryProvider);
  }
}
