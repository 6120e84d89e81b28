/*
 * Dagger module that builds the HttpApi implementation with Retrofit, on top of whatever
 * OkHttpClient the graph binds.
 */
package cn.mc.mcxt.di;

import cn.mc.mcxt.api.HttpApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ApiModule {

    /**
     * Singleton scope gives one Retrofit instance and one HttpApi proxy per component.
     */
    @Singleton
    @Provides
    public HttpApi provideHttpApi(OkHttpClient  okHttpClient ){
       // The RxJava2 adapter lets methods return Flowable, and the Gson converter turns response
       // bodies into the beans.
       return new Retrofit.Builder().baseUrl(ApiConstant.defBaseUrl).client(okHttpClient).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(HttpApi.class);


    }
}
