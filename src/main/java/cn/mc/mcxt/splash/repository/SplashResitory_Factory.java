/*
 * Builds SplashResitory objects for Dagger. It asks the stored HttpApi provider for its current
 * value on each get call and caches nothing itself.
 */
package cn.mc.mcxt.splash.repository;

import cn.mc.mcxt.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashResitory_Factory implements Factory<SplashResitory> {
  private final Provider<HttpApi> httpApiProvider;

  public SplashResitory_Factory(Provider<HttpApi> httpApiProvider) {
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public SplashResitory get() {
    // Each call returns a new repository instance.
    return new SplashResitory(httpApiProvider.get());
  }

  public static SplashResitory_Factory create(Provider<HttpApi> httpApiProvider) {
    return new SplashResitory_Factory(httpApiProvider);
  }
}
