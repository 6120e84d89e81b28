/*
 * Wraps BaseApiModule.provideOkHttp as a Dagger Factory: get pulls a Context from its provider on
 * each call and passes it to the module. Both get and the static proxy reject a null client by
 * throwing NullPointerException with the fixed message.
 */
package com.elrolia.basic.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class BaseApiModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final BaseApiModule module;

  private final Provider<Context> contextProvider;

  public BaseApiModule_ProvideOkHttpFactory(BaseApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttp(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BaseApiModule_ProvideOkHttpFactory create(
      BaseApiModule module, Provider<Context> contextProvider) {
    return new BaseApiModule_ProvideOkHttpFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with a given Context, skipping the Provider.
   */
  public static OkHttpClient proxyProvideOkHttp(BaseApiModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideOkHttp(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
