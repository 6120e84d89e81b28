/*
 * Supplies two Retrofit service interfaces to the dependency graph. Both use the same injected
 * OkHttpClient, RxJava 2 call adapter and Gson converter, but each points at its own base URL.
 * Both are singleton-scoped, so each interface is built once within the component that holds this
 * module.
 */
package cn.mc.module.home.di.module;

import cn.mc.module.home.data.api.HomeApi;
import cn.mc.module.home.data.api.HomeNewsApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class HomeApiModule {
    /**
     * Builds the service for the default host; its calls return RxJava types and Gson parses the
     * response bodies.
     */
    @Provides
    @Singleton
    public HomeApi provideHomeApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HomeApi.class);
    }

    /**
     * The setup matches provideHomeApi except for the base URL, which comes from the news host
     * constant.
     */
    @Provides
    @Singleton
    public HomeNewsApi provideHomeNewsApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.newsBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(HomeNewsApi.class);
    }
}
