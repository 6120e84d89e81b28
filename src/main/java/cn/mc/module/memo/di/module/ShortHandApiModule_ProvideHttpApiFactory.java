/*
 * Adapts ShortHandApiModule.provideHttpApi to Dagger's Factory interface: get takes an
 * OkHttpClient from its provider on each call, passes it to the module and rejects a null result;
 * the static helpers either build the factory or call the module directly with the same null
 * check.
 */
package cn.mc.module.memo.di.module;

import cn.mc.module.memo.data.api.ShortHandApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ShortHandApiModule_ProvideHttpApiFactory implements Factory<ShortHandApi> {
  private final ShortHandApiModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ShortHandApiModule_ProvideHttpApiFactory(
      ShortHandApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with this message if the module returns
   * null, so null is never injected.
   */
  @Override
  public ShortHandApi get() {
    return Preconditions.checkNotNull(
        module.provideHttpApi(okHttpClientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ShortHandApiModule_ProvideHttpApiFactory create(
      ShortHandApiModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new ShortHandApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  public static ShortHandApi proxyProvideHttpApi(ShortHandApiModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(
        instance.provideHttpApi(okHttpClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
