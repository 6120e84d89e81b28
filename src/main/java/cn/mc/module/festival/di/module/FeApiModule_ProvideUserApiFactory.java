/*
 * Gives the Dagger graph a UserApi by delegating to FeApiModule.provideUserApi. The module and
 * OkHttpClient provider are held as final fields, and each get builds a new Retrofit on the user
 * base URL. A module result of null is rejected straight away with a NullPointerException.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.data.api.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FeApiModule_ProvideUserApiFactory implements Factory<UserApi> {
  private final FeApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public FeApiModule_ProvideUserApiFactory(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * The client provider is consulted per call, so the client is not resolved until a UserApi is
   * needed.
   */
  @Override
  public UserApi get() {
    return Preconditions.checkNotNull(
        module.provideUserApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeApiModule_ProvideUserApiFactory create(
      FeApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new FeApiModule_ProvideUserApiFactory(module, okHttpClientProvider);
  }

  /**
   * Direct variant for callers that already hold the module and a client; it keeps the same null
   * check.
   */
  public static UserApi proxyProvideUserApi(FeApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideUserApi(httpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
