/*
 * Lets the dependency graph obtain PersonalExitApi: get() pulls an OkHttpClient from
 * okHttpClientProvider on each call and passes it to the module's provideExitHttpApi, while
 * proxyProvideExitHttpApi runs the same module method with a client the caller already holds.
 */
package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalExitApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PersonalApiModule_ProvideExitHttpApiFactory implements Factory<PersonalExitApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_ProvideExitHttpApiFactory(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PersonalExitApi get() {
    // A null from the module throws here with the message below, so callers never receive a null
    // PersonalExitApi.
    return Preconditions.checkNotNull(
        module.provideExitHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_ProvideExitHttpApiFactory create(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_ProvideExitHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Bypasses the provider: the given instance and client are used directly, with the same null
   * check as get().
   */
  public static PersonalExitApi proxyProvideExitHttpApi(PersonalApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideExitHttpApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
