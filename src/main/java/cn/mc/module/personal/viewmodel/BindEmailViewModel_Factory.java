/*
 * Supplies BindEmailViewModel to the dependency graph: each get() asks mResitoryProvider for a
 * PersonalResitory and constructs a fresh view model with it, while create only wraps the provider
 * in a new factory.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindEmailViewModel_Factory implements Factory<BindEmailViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public BindEmailViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public BindEmailViewModel get() {
    return new BindEmailViewModel(mResitoryProvider.get());
  }

  public static BindEmailViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new BindEmailViewModel_Factory(mResitoryProvider);
  }
}
