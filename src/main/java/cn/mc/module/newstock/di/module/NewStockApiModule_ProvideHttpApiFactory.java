/*
 * Dagger Factory for NewStockApi that defers to NewStockApiModule.provideHttpApi. It pulls the
 * OkHttpClient from its Provider on each get() and rejects a null result. The static create and
 * proxyProvideHttpApi entry points let a component either build the factory or call the module
 * method directly with a ready client.
 */
package cn.mc.module.newstock.di.module;

import cn.mc.module.newstock.data.api.NewStockApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NewStockApiModule_ProvideHttpApiFactory implements Factory<NewStockApi> {
  private final NewStockApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NewStockApiModule_ProvideHttpApiFactory(
      NewStockApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public NewStockApi get() {
    // This factory does not cache: each get() asks the provider for a client and calls the module
    // again.
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NewStockApiModule_ProvideHttpApiFactory create(
      NewStockApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new NewStockApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  public static NewStockApi proxyProvideHttpApi(
      NewStockApiModule instance, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
