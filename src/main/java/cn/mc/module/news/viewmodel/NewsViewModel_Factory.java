/*
 * Dagger factory that builds a new NewsViewModel on each get call, taking a NewsResitory from the
 * provider at that moment rather than when the factory is created.
 */
package cn.mc.module.news.viewmodel;

import cn.mc.module.news.repository.NewsResitory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsViewModel_Factory implements Factory<NewsViewModel> {
  private final Provider<NewsResitory> resitoryProvider;

  public NewsViewModel_Factory(Provider<NewsResitory> resitoryProvider) {
    this.resitoryProvider = resitoryProvider;
  }

  @Override
  public NewsViewModel get() {
    return new NewsViewModel(resitoryProvider.get());
  }

  public static NewsViewModel_Factory create(Provider<NewsResitory> resitoryProvider) {
    return new NewsViewModel_Factory(resitoryProvider);
  }
}
