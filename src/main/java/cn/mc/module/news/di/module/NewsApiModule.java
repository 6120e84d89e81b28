/*
 * Builds the two Retrofit service proxies that the news screens call, NewsApi against
 * ApiConstant.newsBaseUrl and NewsSettingApi against ApiConstant.defBaseUrl, from one injected
 * OkHttpClient. Both use the RxJava2 call adapter and Gson conversion, and Singleton scope keeps
 * one proxy of each per component.
 */
package cn.mc.module.news.di.module;

import cn.mc.module.news.api.NewsApi;
import cn.mc.module.news.api.NewsSettingApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NewsApiModule {
    @Provides
    @Singleton
    public NewsApi provideHttpApi(OkHttpClient okHttpClient) {
        // Each provider builds its own Retrofit instance. The base URL is the only difference, so
        // relative paths in NewsApi resolve against the news host and those in NewsSettingApi
        // against the default host.
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.newsBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NewsApi.class);
    }

    @Provides
    @Singleton
    public NewsSettingApi provideNewsSettingApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(NewsSettingApi.class);
    }
}
