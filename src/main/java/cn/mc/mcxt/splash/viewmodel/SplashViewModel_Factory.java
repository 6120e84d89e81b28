/*
 * Builds SplashViewModel objects for Dagger. Each get call takes a repository from the stored
 * provider and constructs a new view model; nothing is cached here.
 */
package cn.mc.mcxt.splash.viewmodel;

import cn.mc.mcxt.splash.repository.SplashResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<SplashResitory> resitoryProvider;

  public SplashViewModel_Factory(Provider<SplashResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call returns a separate view model with its own pair of RxLiveData holders.
    return new SplashViewModel(resitoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<SplashResitory> resitoryProvider) {
    return new SplashViewModel_Factory(resitoryProvider);
  }
}
