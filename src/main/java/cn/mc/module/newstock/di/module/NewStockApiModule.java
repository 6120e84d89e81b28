/*
 * Builds the NewStockApi singleton. A Retrofit instance on ApiConstant.defBaseUrl uses the
 * injected OkHttpClient, RxJava2 call adapting and Gson body conversion, and the interface proxy
 * is created from it.
 */
package cn.mc.module.newstock.di.module;

import cn.mc.module.newstock.data.api.NewStockApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class  NewStockApiModule {
    @Singleton
    @Provides
    public NewStockApi provideHttpApi(OkHttpClient okHttpClient) {
        // The RxJava2 adapter lets API methods return Flowable, and Gson turns response bodies
        // into beans.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        return retrofit.create(NewStockApi.class);
    }
}
