/*
 * Lets the dependency graph obtain UpdateCheckApi: get() takes a client from okHttpClientProvider
 * on every call and passes it to the module's updateCheckHttpApi, and proxyUpdateCheckHttpApi runs
 * that method with an explicit module and client.
 */
package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.UpdateCheckApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class PersonalApiModule_UpdateCheckHttpApiFactory implements Factory<UpdateCheckApi> {
  private final PersonalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public PersonalApiModule_UpdateCheckHttpApiFactory(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public UpdateCheckApi get() {
    // Throws with this message if updateCheckHttpApi returns null, so no null API object reaches
    // its users.
    return Preconditions.checkNotNull(
        module.updateCheckHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PersonalApiModule_UpdateCheckHttpApiFactory create(PersonalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new PersonalApiModule_UpdateCheckHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Direct entry that skips the provider; it keeps the same null check as get().
   */
  public static UpdateCheckApi proxyUpdateCheckHttpApi(PersonalApiModule instance, OkHttpClient httpClient) {
    return Preconditions.checkNotNull(
        instance.updateCheckHttpApi(httpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
