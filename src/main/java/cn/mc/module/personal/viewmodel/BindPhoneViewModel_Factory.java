/*
 * Builds a BindPhoneViewModel for Dagger on each get call, passing it the PersonalResitory that
 * mResitoryProvider returns at that moment. The static create method wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindPhoneViewModel_Factory implements Factory<BindPhoneViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public BindPhoneViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public BindPhoneViewModel get() {
    // The provider is read on every get and not once at construction, so the provider's scope
    // decides whether several view models share one repository.
    return new BindPhoneViewModel(mResitoryProvider.get());
  }

  public static BindPhoneViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new BindPhoneViewModel_Factory(mResitoryProvider);
  }
}
