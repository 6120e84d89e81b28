/*
 * Adapts WeApiModule.provideHttpApi so the graph can obtain a WeHttpApi on demand. Each get()
 * fetches an OkHttpClient from its provider, passes it to the module method and rejects a null
 * result. The static proxy does the same for a caller that already holds a client.
 */
package cn.mc.module.weather.di.module;

import cn.mc.module.weather.data.api.WeHttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WeApiModule_ProvideHttpApiFactory
    implements Factory<WeHttpApi> {
  private final WeApiModule module;

  /**
   * Resolved lazily, once per get(), so the client is only built when an API instance is
   * requested.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public WeApiModule_ProvideHttpApiFactory(
      WeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * No caching happens here, so each call runs provideHttpApi again; any single-instance behaviour
   * must come from a scope wrapped around this factory. A null return throws a
   * NullPointerException with the message below.
   */
  @Override
  public WeHttpApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WeApiModule_ProvideHttpApiFactory create(
      WeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new WeApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link WeApiModule#provideHttpApi(OkHttpClient)}. */
  public static WeHttpApi proxyProvideHttpApi(
      WeApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
