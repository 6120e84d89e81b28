/*
 * Dagger factory that exposes HomeApiModule.provideHomeApi as a Provider. Each get() pulls an
 * OkHttpClient from its provider, passes it to the module and rejects a null result. Because the
 * module builds a new Retrofit service on every call, any single-instance behaviour must come from
 * whatever wraps this factory.
 */
package cn.mc.module.home.di.module;

import cn.mc.module.home.data.api.HomeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HomeApiModule_ProvideHomeApiFactory implements Factory<HomeApi> {
  private final HomeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HomeApiModule_ProvideHomeApiFactory(
      HomeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HomeApi get() {
    return Preconditions.checkNotNull(
        module.provideHomeApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeApiModule_ProvideHomeApiFactory create(
      HomeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new HomeApiModule_ProvideHomeApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static path for callers that already hold a module and a client; it applies the same null
   * check as get().
   */
  public static HomeApi proxyProvideHomeApi(HomeApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHomeApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
