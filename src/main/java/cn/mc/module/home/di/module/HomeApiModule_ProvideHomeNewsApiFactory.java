/*
 * Dagger factory that exposes HomeApiModule.provideHomeNewsApi as a Provider. Each get() takes a
 * client from okHttpClientProvider, asks the module for a news service on the news base URL and
 * fails with a NullPointerException if the module returns null. Each call builds a new Retrofit
 * instance, so caching is the caller's job.
 */
package cn.mc.module.home.di.module;

import cn.mc.module.home.data.api.HomeNewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeApiModule_ProvideHomeNewsApiFactory implements Factory<HomeNewsApi> {
  private final HomeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HomeApiModule_ProvideHomeNewsApiFactory(
      HomeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HomeNewsApi get() {
    return Preconditions.checkNotNull(
        module.provideHomeNewsApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeApiModule_ProvideHomeNewsApiFactory create(
      HomeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HomeApiModule_ProvideHomeNewsApiFactory(module, okHttpClientProvider);
  }

  /**
   * Same null-checked call as get(), for callers that pass the client directly instead of through
   * a Provider.
   */
  public static HomeNewsApi proxyProvideHomeNewsApi(
      HomeApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHomeNewsApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
