/*
 * Dagger factory that builds a UserInfoViewModel on each get from the repository currently
 * supplied by mResitoryProvider. The static create method is an alias for the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoViewModel_Factory implements Factory<UserInfoViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public UserInfoViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public UserInfoViewModel get() {
    return new UserInfoViewModel(mResitoryProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new UserInfoViewModel_Factory(mResitoryProvider);
  }
}
