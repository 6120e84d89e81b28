/*
 * Builds a new RemindSetViewModel on each get, passing it the PersonalResitory obtained from the
 * held provider at call time. The static create method is only a named constructor call.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemindSetViewModel_Factory implements Factory<RemindSetViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public RemindSetViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public RemindSetViewModel get() {
    return new RemindSetViewModel(mResitoryProvider.get());
  }

  public static RemindSetViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new RemindSetViewModel_Factory(mResitoryProvider);
  }
}
