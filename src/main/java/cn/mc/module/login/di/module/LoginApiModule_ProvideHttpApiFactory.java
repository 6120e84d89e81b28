/*
 * Exposes LoginApiModule.provideHttpApi as a LoginApi provider. get pulls an OkHttpClient from its
 * provider, builds the API through the module and rejects a null result. Nothing is cached here,
 * so each get builds a new Retrofit service; DaggerLoginAppComponent wraps it in DoubleCheck so
 * only one is built.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.api.LoginApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LoginApiModule_ProvideHttpApiFactory implements Factory<LoginApi> {
  private final LoginApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public LoginApiModule_ProvideHttpApiFactory(LoginApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public LoginApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginApiModule_ProvideHttpApiFactory create(LoginApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new LoginApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * For callers that hold the module and the client directly; it applies the same null check.
   */
  public static LoginApi proxyProvideHttpApi(LoginApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
