/*
 * Dagger factory for HomeRepository. Each get() pulls a value from both API providers and calls
 * the @Inject constructor, so it creates a new repository on every call unless a caller caches the
 * result.
 */
package cn.mc.module.home.repository;

import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<HomeApi> httpApiProvider;

  private final Provider<HomeNewsApi> homeNewsApiProvider;

  public HomeRepository_Factory(
      Provider<HomeApi> httpApiProvider, Provider<HomeNewsApi> homeNewsApiProvider) {
    this.httpApiProvider = httpApiProvider;
    this.homeNewsApiProvider = homeNewsApiProvider;
  }

  @Override
  public HomeRepository get() {
    // The provider order matches the constructor parameters: HomeApi first, then HomeNewsApi.
    return new HomeRepository(httpApiProvider.get(), homeNewsApiProvider.get());
  }

  public static HomeRepository_Factory create(
      Provider<HomeApi> httpApiProvider, Provider<HomeNewsApi> homeNewsApiProvider) {
    return new HomeRepository_Factory(httpApiProvider, homeNewsApiProvider);
  }
}
