/*
 * Dagger module that builds the CalendarApi: Retrofit on the injected OkHttpClient, with the base
 * URL from ApiConstant.defBaseUrl, Gson to convert bodies, and the RxJava2 adapter so that methods
 * can return Flowable. Because of @Singleton, the component reuses one instance within its scope.
 */
package cn.mc.module.calendar.di.module;

import cn.mc.module.calendar.data.api.CalendarApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class CalApiModule {
    @Provides
    @Singleton
    public CalendarApi provideHttpApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(CalendarApi.class);
    }
}
