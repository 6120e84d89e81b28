/*
 * Supplies NewsResitory instances for dependency injection. create only stores the two providers.
 * Each get call then pulls one NewsApi and one NewsSettingApi from them and passes both to a new
 * NewsResitory.
 */
package cn.mc.module.news.repository;

import cn.mc.module.news.api.NewsApi;
import cn.mc.module.news.api.NewsSettingApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final  class NewsResitory_Factory implements Factory<NewsResitory> {
    private final Provider<NewsApi> httpApiProvider;
    private final Provider<NewsSettingApi> newsSettingApiProvider;

    public NewsResitory_Factory(Provider<NewsApi> httpApiProvider, Provider<NewsSettingApi> newsSettingApiProvider) {
        this.httpApiProvider = httpApiProvider;
        this.newsSettingApiProvider = newsSettingApiProvider;
    }

    @Override
    public NewsResitory get() {
        // A fresh repository is built on every call, and nothing is cached here.
        return new NewsResitory(httpApiProvider.get(), newsSettingApiProvider.get());
    }

    public static NewsResitory_Factory create(Provider<NewsApi> httpApiProvider, Provider<NewsSettingApi> newsSettingApiProvider) {
        return new NewsResitory_Factory(httpApiProvider, newsSettingApiProvider);
    }
}
