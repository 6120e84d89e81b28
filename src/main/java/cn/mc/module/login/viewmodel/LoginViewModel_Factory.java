/*
 * Dagger factory for LoginViewModel: get() fetches a LoginResitory from the provider each time and
 * returns a new view model. create() is the static entry that only wraps the provider.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<LoginResitory> mResitoryProvider;

  public LoginViewModel_Factory(Provider<LoginResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return new LoginViewModel(mResitoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<LoginResitory> mResitoryProvider) {
    return new LoginViewModel_Factory(mResitoryProvider);
  }
}
