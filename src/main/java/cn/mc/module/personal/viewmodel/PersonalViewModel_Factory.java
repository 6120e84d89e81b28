/*
 * Dagger factory for PersonalViewModel: every get constructs a new view model, handing it the
 * repository that mResitoryProvider gives at that moment. The static create method just calls the
 * constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalViewModel_Factory implements Factory<PersonalViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public PersonalViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public PersonalViewModel get() {
    return new PersonalViewModel(mResitoryProvider.get());
  }

  public static PersonalViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new PersonalViewModel_Factory(mResitoryProvider);
  }
}
