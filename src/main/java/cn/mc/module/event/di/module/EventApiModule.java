/*
 * Builds the EventApi implementation as a Retrofit instance over the injected OkHttpClient and
 * ApiConstant.defBaseUrl, with RxJava2 call adaptation and Gson conversion.
 */
package cn.mc.module.event.di.module;

import cn.mc.module.event.data.api.EventApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class EventApiModule {
    @Singleton
    @Provides
    public EventApi provideHttpApi(OkHttpClient mOkHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(mOkHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(EventApi.class);
    }
}
