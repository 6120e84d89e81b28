/*
 * Supplies HttpApi to the Dagger graph by calling FeApiModule.provideHttpApi with a client fetched
 * from the OkHttpClient provider. Each get call builds a new Retrofit instance and service, so
 * reuse depends on whoever holds the result. A null from the module fails immediately with a
 * NullPointerException instead of reaching an injected field.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.data.api.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FeApiModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  private final FeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FeApiModule_ProvideHttpApiFactory(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The client is resolved only at this point, when an HttpApi is actually requested, not when the
   * factory is built.
   */
  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeApiModule_ProvideHttpApiFactory create(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new FeApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static entry for callers that already hold the module and a client; it applies the same null
   * check as get.
   */
  public static HttpApi proxyProvideHttpApi(FeApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
