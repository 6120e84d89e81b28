/*
 * Lets the graph get a NewsSettingApi on demand by calling NewsApiModule.provideNewsSettingApi.
 * The constructor stores the module and an OkHttpClient provider, and each get() asks that
 * provider for a client before calling the module.
 */
package cn.mc.module.news.di.module;

import cn.mc.module.news.api.NewsSettingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewsApiModule_ProvideNewsSettingApiFactory
    implements Factory<NewsSettingApi> {
  private final NewsApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NewsApiModule_ProvideNewsSettingApiFactory(
      NewsApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Each call reaches the module again and builds a new Retrofit proxy, so scoping must happen
   * around this factory. A null result fails through Preconditions instead of reaching injection
   * sites.
   */
  @Override
  public NewsSettingApi get() {
    return Preconditions.checkNotNull(
        module.provideNewsSettingApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsApiModule_ProvideNewsSettingApiFactory create(
      NewsApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NewsApiModule_ProvideNewsSettingApiFactory(module, okHttpClientProvider);
  }

  /**
   * Used when the client is already resolved. It skips the Provider but keeps the same non-null
   * rule.
   */
  public static NewsSettingApi proxyProvideNewsSettingApi(
      NewsApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideNewsSettingApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
