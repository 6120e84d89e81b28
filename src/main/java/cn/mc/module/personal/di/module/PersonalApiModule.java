/*
 * Builds the three HTTP interfaces of the personal module from one Retrofit setup: each @Provides
 * method takes the shared OkHttpClient, builds a Retrofit with retrofit() and creates its
 * interface from it, and @Singleton keeps one instance of each interface per component.
 */
package cn.mc.module.personal.di.module;

import cn.mc.module.personal.data.api.PersonalApi;
import cn.mc.module.personal.data.api.PersonalExitApi;
import cn.mc.module.personal.data.api.UpdateCheckApi;

import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.ToStringConverterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 个人中心接口：三个接口同一个 baseUrl，String 请求体原样发送
 */
@Module
public class PersonalApiModule {

    @Provides
    @Singleton
    public PersonalApi provideHttpApi(OkHttpClient httpClient) {
        return retrofit(httpClient).create(PersonalApi.class);
    }

    @Provides
    @Singleton
    public PersonalExitApi provideExitHttpApi(OkHttpClient httpClient) {
        return retrofit(httpClient).create(PersonalExitApi.class);
    }

    @Provides
    @Singleton
    public UpdateCheckApi updateCheckHttpApi(OkHttpClient httpClient) {
        return retrofit(httpClient).create(UpdateCheckApi.class);
    }

    /**
     * A new builder on every call, so each interface gets its own Retrofit, but all three share
     * the base URL, client, RxJava2 call adapter and converters.
     */
    private Retrofit retrofit(OkHttpClient httpClient) {
        // Retrofit asks converter factories in the order they are added, so the string converter
        // is tried first for each type and Gson only for types it declines.
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
