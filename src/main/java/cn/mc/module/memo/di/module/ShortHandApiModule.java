/*
 * Supplies one ShortHandApi to Dagger: a Retrofit client is built over the injected OkHttpClient,
 * with the default base URL, RxJava 2 call adapters and Gson conversion.
 */
package cn.mc.module.memo.di.module;

import cn.mc.module.memo.data.api.ShortHandApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class ShortHandApiModule {


    /**
     * Singleton scope means Retrofit builds this proxy once per component; its methods can return
     * Flowable with JSON-mapped bodies.
     */
    @Provides
    @Singleton
    public ShortHandApi provideHttpApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ShortHandApi.class);
    }
}
