/*
 * Hands NewsApi to the Dagger graph. It keeps the module and an OkHttpClient provider and calls
 * provideNewsApi on demand, so every get creates a new Retrofit and NewsApi. A null return is
 * turned into a NullPointerException with a fixed message rather than being passed on.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.data.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FeApiModule_ProvideNewsApiFactory implements Factory<NewsApi> {
  private final FeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FeApiModule_ProvideNewsApiFactory(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The OkHttpClient is requested from its provider here, per call, not captured at construction.
   */
  @Override
  public NewsApi get() {
    return Preconditions.checkNotNull(
        module.provideNewsApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeApiModule_ProvideNewsApiFactory create(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new FeApiModule_ProvideNewsApiFactory(module, okHttpClientProvider);
  }

  /**
   * Same null-checked call as get, for callers that pass the module and client directly.
   */
  public static NewsApi proxyProvideNewsApi(FeApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideNewsApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
