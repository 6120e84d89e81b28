/*
 * Builds the singleton CustomCardApi on top of the shared OkHttpClient. Retrofit resolves each
 * relative path against ApiConstant.defBaseUrl and parses JSON responses with Gson.
 */
package com.mc.module.customcard.di.module;

import com.mc.module.customcard.api.CustomCardApi;
import com.elrolia.basic.constants.ApiConstant;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class CustomCardApiModule {
    @Provides
    @Singleton
    public CustomCardApi provideHttpApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                            .baseUrl(ApiConstant.defBaseUrl)
                            .client(okHttpClient)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(CustomCardApi.class);
    }
}
