/*
 * Dagger factory for LoginByPhoneViewModel: every get() takes a LoginResitory from the provider
 * and builds a fresh view model with it. create() just stores the provider, so instances are made
 * only when get() runs.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginByPhoneViewModel_Factory implements Factory<LoginByPhoneViewModel> {
  private final Provider<LoginResitory> mResitoryProvider;

  public LoginByPhoneViewModel_Factory(Provider<LoginResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public LoginByPhoneViewModel get() {
    return new LoginByPhoneViewModel(mResitoryProvider.get());
  }

  public static LoginByPhoneViewModel_Factory create(Provider<LoginResitory> mResitoryProvider) {
    return new LoginByPhoneViewModel_Factory(mResitoryProvider);
  }
}
