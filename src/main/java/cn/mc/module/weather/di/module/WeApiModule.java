/*
 * Gives Dagger a single WeHttpApi per singleton scope. Retrofit builds it on the injected
 * OkHttpClient against ApiConstant.defBaseUrl. RxJava2CallAdapterFactory lets API methods return
 * RxJava 2 types, and GsonConverterFactory maps JSON bodies onto the weather beans.
 */
package cn.mc.module.weather.di.module;

import cn.mc.module.weather.data.api.WeHttpApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class WeApiModule {

    @Provides
    @Singleton
    public WeHttpApi provideHttpApi(OkHttpClient httpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(WeHttpApi.class);
    }
}
