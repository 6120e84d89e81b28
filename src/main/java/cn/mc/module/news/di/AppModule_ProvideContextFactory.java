/*
 * Supplies a Context by calling AppModule.provideContext with the NewsApp that the provider
 * returns at call time. Both get and proxyProvideContext pass the result through
 * Preconditions.checkNotNull, so a null from the module throws a NullPointerException with the
 * given message instead of reaching the caller.
 */
package cn.mc.module.news.di;

import android.content.Context;

import cn.mc.module.news.NewsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<NewsApp> newsAppProvider;

  public AppModule_ProvideContextFactory(
      AppModule module, Provider<NewsApp> newsAppProvider) {
    this.module = module;
    this.newsAppProvider = newsAppProvider;
  }

  @Override
  public Context get() {
    // Each get asks the provider and the module again; nothing here keeps the Context between
    // calls.
    return Preconditions.checkNotNull(
        module.provideContext(newsAppProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(
      AppModule module, Provider<NewsApp> newsAppProvider) {
    return new AppModule_ProvideContextFactory(module, newsAppProvider);
  }

  public static Context proxyProvideContext(AppModule instance, NewsApp newsApp) {
    return Preconditions.checkNotNull(
        instance.provideContext(newsApp),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
