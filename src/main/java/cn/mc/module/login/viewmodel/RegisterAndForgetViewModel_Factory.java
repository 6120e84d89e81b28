/*
 * Dagger factory for RegisterAndForgetViewModel: each get() takes a LoginResitory from the
 * provider and constructs a new view model. Nothing is kept between calls, and create() only wraps
 * the provider so the generated component can call it.
 */
package cn.mc.module.login.viewmodel;

import cn.mc.module.login.repository.LoginResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterAndForgetViewModel_Factory implements Factory<RegisterAndForgetViewModel> {
  private final Provider<LoginResitory> mResitoryProvider;

  public RegisterAndForgetViewModel_Factory(Provider<LoginResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public RegisterAndForgetViewModel get() {
    return new RegisterAndForgetViewModel(mResitoryProvider.get());
  }

  public static RegisterAndForgetViewModel_Factory create(Provider<LoginResitory> mResitoryProvider) {
    return new RegisterAndForgetViewModel_Factory(mResitoryProvider);
  }
}
