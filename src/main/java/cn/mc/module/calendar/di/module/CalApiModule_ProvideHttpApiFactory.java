/*
 * Supplies CalendarApi to Dagger. get reads an OkHttpClient from its provider and calls
 * CalApiModule.provideHttpApi, throwing a NullPointerException with the message shown if the
 * result is null. create wraps the module and the provider without resolving anything, and
 * proxyProvideHttpApi makes the same checked call with a client already in hand. The factory keeps
 * nothing, so every call to get builds the service again.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.data.api.CalendarApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CalApiModule_ProvideHttpApiFactory implements Factory<CalendarApi> {
  private final CalApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CalApiModule_ProvideHttpApiFactory(
      CalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CalendarApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CalApiModule_ProvideHttpApiFactory create(
      CalApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CalApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  public static CalendarApi proxyProvideHttpApi(CalApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
