/*
 * Dagger factory that supplies the EventApi by passing an OkHttpClient from its provider to
 * EventApiModule.provideHttpApi. Preconditions.checkNotNull makes both get() and
 * proxyProvideHttpApi throw with the shown message rather than inject null. get() asks the client
 * provider again on every call. create() wraps a provider, and proxyProvideHttpApi serves callers
 * that already hold a client.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.data.api.EventApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EventApiModule_ProvideHttpApiFactory implements Factory<EventApi> {
  private final EventApiModule module;

  private final Provider<OkHttpClient> mOkHttpClientProvider;

  public EventApiModule_ProvideHttpApiFactory(
      EventApiModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    this.module = module;
    this.mOkHttpClientProvider = mOkHttpClientProvider;
  }

  @Override
  public EventApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(mOkHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventApiModule_ProvideHttpApiFactory create(
      EventApiModule module, Provider<OkHttpClient> mOkHttpClientProvider) {
    return new EventApiModule_ProvideHttpApiFactory(module, mOkHttpClientProvider);
  }

  public static EventApi proxyProvideHttpApi(EventApiModule instance, OkHttpClient mOkHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(mOkHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
