/*
 * Supplies AboutUsViewModel to the dependency graph: get() fetches a PersonalResitory from the
 * provider and builds a new view model on each call, and create wraps the provider in this
 * factory.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsViewModel_Factory implements Factory<AboutUsViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public AboutUsViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public AboutUsViewModel get() {
    return new AboutUsViewModel(mResitoryProvider.get());
  }

  public static AboutUsViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new AboutUsViewModel_Factory(mResitoryProvider);
  }
}
