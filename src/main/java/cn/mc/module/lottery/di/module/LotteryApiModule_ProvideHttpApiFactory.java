/*
 * Feeds LotteryApi into the Dagger graph by calling LotteryApiModule.provideHttpApi with an
 * OkHttpClient taken from a Provider. Both the instance path get() and the static proxy path
 * reject a null result by throwing a NullPointerException with the same message.
 */
package cn.mc.module.lottery.di.module;

import cn.mc.module.lottery.api.LotteryApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class LotteryApiModule_ProvideHttpApiFactory implements Factory<LotteryApi> {
  private final LotteryApiModule module;

  /**
   * Read on every get() call, so the client is fetched fresh from the provider each time.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  public LotteryApiModule_ProvideHttpApiFactory(LotteryApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Keeps no result of its own: each call asks the provider for a client and runs the module
   * method again, which builds a new Retrofit proxy.
   */
  @Override
  public LotteryApi get() {
    return Preconditions.checkNotNull(module.provideHttpApi(okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LotteryApiModule_ProvideHttpApiFactory create(LotteryApiModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new LotteryApiModule_ProvideHttpApiFactory(module, okHttpClientProvider);
  }

  /**
   * Static path for callers that already hold the module and a client; it skips the Provider but
   * applies the same null check.
   */
  public static LotteryApi proxyProvideHttpApi(LotteryApiModule instance,
      OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(instance.provideHttpApi(okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
