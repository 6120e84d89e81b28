/*
 * Factory that produces HttpApi by calling ApiModule.provideHttpApi with a client taken from the
 * provider. It holds no instance itself, so every get builds a new Retrofit proxy unless the
 * component wraps it in a scoped provider.
 */
package cn.mc.mcxt.di;

import cn.mc.mcxt.api.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  private final ApiModule module;

  /**
   * Resolved lazily, only when get is called.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideHttpApiFactory(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpApi get() {
    // If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
    // with this message instead of passing null to injection sites.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator taking the same pair as the constructor, for wiring into the component.
   */
  public static ApiModule_ProvideHttpApiFactory create(
      ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link ApiModule#provideHttpApi(OkHttpClient)}. */
  public static HttpApi proxyProvideHttpApi(ApiModule instance, OkHttpClient okHttpClient) {
    // Same null check as get, for callers that already hold the module and a client.
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
