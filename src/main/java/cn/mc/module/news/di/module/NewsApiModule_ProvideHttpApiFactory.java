/*
 * Wraps NewsApiModule.provideHttpApi so the graph can get a NewsApi on demand. The constructor
 * captures the module and an OkHttpClient provider, and each get() pulls a client and calls the
 * module with it.
 */
package cn.mc.module.news.di.module;

import cn.mc.module.news.api.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewsApiModule_ProvideHttpApiFactory implements Factory<NewsApi> {
  private final NewsApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NewsApiModule_ProvideHttpApiFactory(
      NewsApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Nothing is cached here, so any reuse comes from the Singleton scope on the caller's side. A
   * null from the module throws through Preconditions because the method is not marked Nullable.
   */
  @Override
  public NewsApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewsApiModule_ProvideHttpApiFactory create(
      NewsApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NewsApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Path for callers that already hold a client, with the same null check and no Provider.
   */
  public static NewsApi proxyProvideHttpApi(NewsApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
