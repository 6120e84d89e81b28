/*
 * Dagger factory that builds a new FestivalResitory on each get(). It pulls the HttpApi from the
 * provider at that moment, not when the factory is created.
 */
package cn.mc.module.festival.repository;

import cn.mc.module.festival.data.api.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FestivalResitory_Factory implements Factory<FestivalResitory> {
  private final Provider<HttpApi> httpApiProvider;

  public FestivalResitory_Factory(Provider<HttpApi> httpApiProvider) {
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public FestivalResitory get() {
    return new FestivalResitory(httpApiProvider.get());
  }

  /**
   * Static entry point for injection code; it only wraps the provider and builds nothing yet.
   */
  public static FestivalResitory_Factory create(Provider<HttpApi> httpApiProvider) {
    return new FestivalResitory_Factory(httpApiProvider);
  }
}
