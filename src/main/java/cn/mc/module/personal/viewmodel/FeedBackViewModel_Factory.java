/*
 * Gives Dagger a fresh FeedBackViewModel on every get, built with the PersonalResitory fetched
 * from mResitoryProvider at that call. The static create method only wraps the constructor.
 */
package cn.mc.module.personal.viewmodel;

import cn.mc.module.personal.repository.PersonalResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackViewModel_Factory implements Factory<FeedBackViewModel> {
  private final Provider<PersonalResitory> mResitoryProvider;

  public FeedBackViewModel_Factory(Provider<PersonalResitory> mResitoryProvider) {
    this.mResitoryProvider = mResitoryProvider;
  }

  @Override
  public FeedBackViewModel get() {
    return new FeedBackViewModel(mResitoryProvider.get());
  }

  public static FeedBackViewModel_Factory create(Provider<PersonalResitory> mResitoryProvider) {
    return new FeedBackViewModel_Factory(mResitoryProvider);
  }
}
