/*
 * Adapts CustomCardApiModule.provideHttpApi to a Provider. Each get pulls an OkHttpClient from its
 * provider and calls the module method again. It does no caching itself; the single instance comes
 * from the DoubleCheck wrapper in DaggerAppComponent.
 */
package com.mc.module.customcard.di.module;

import com.mc.module.customcard.api.CustomCardApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class CustomCardApiModule_ProvideHttpApiFactory implements Factory<CustomCardApi> {
  private final CustomCardApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public CustomCardApiModule_ProvideHttpApiFactory(
      CustomCardApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public CustomCardApi get() {
    // A null result from the module throws NullPointerException with this message instead of being
    // passed on.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CustomCardApiModule_ProvideHttpApiFactory create(
      CustomCardApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new CustomCardApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /** Proxies {@link CustomCardApiModule#provideHttpApi(OkHttpClient)}. */
  public static CustomCardApi proxyProvideHttpApi(
      CustomCardApiModule instance, OkHttpClient okHttpClient) {
    // Runs the same null check as get, for callers that already hold an OkHttpClient rather than a
    // provider.
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
