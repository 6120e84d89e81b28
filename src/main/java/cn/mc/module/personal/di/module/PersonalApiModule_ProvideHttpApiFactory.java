/*
 * Lets the dependency graph obtain PersonalApi: get() fetches a client from okHttpClientProvider
 * each time and hands it to provideHttpApi, and proxyProvideHttpApi does the same with a module
 * instance and client supplied by the caller.
 */
package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PersonalApiModule_ProvideHttpApiFactory implements Factory<PersonalApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_ProvideHttpApiFactory(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public PersonalApi get() {
    // Null from provideHttpApi fails here with the message below instead of reaching an injected
    // field.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_ProvideHttpApiFactory create(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Same null rule as get(), but the client comes from the caller rather than the provider.
   */
  public static PersonalApi proxyProvideHttpApi(PersonalApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
