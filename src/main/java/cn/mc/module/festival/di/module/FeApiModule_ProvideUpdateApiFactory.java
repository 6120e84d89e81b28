/*
 * Produces UpdateApi for the Dagger graph by forwarding to FeApiModule.provideUpdateApi. The
 * OkHttpClient comes from a provider read on each get call, so each call yields a separate
 * Retrofit instance aimed at the default base URL. A null result fails at once with a
 * NullPointerException.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.data.api.UpdateApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FeApiModule_ProvideUpdateApiFactory implements Factory<UpdateApi> {
  private final FeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FeApiModule_ProvideUpdateApiFactory(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Pulls the client and builds the service only when asked; nothing is cached in this object.
   */
  @Override
  public UpdateApi get() {
    return Preconditions.checkNotNull(
        module.provideUpdateApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeApiModule_ProvideUpdateApiFactory create(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new FeApiModule_ProvideUpdateApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static form taking the module and client as arguments, with the same check that rejects null.
   */
  public static UpdateApi proxyProvideUpdateApi(FeApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideUpdateApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
