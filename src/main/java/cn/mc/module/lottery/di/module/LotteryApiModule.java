/*
 * Builds the one LotteryApi Retrofit proxy for the lottery module, on top of the injected
 * OkHttpClient and the default base URL held in ApiConstant.
 */
package cn.mc.module.lottery.di.module;

import cn.mc.module.lottery.api.LotteryApi;

import com.elrolia.basic.constants.ApiConstant;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class LotteryApiModule {
    /**
     * Singleton scope limits this to one build per component; because of the two factories below,
     * LotteryApi methods need return types the RxJava 2 adapter can wrap, and bodies Gson can map.
     */
    @Singleton
    @Provides
    public LotteryApi provideHttpApi(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                // 设置网络请求baseUrl地址
                .baseUrl(ApiConstant.defBaseUrl)
                // 设置网络请求的Client
                .client(okHttpClient)
                // 使用RxJava作为回调适配器
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // 使用Gson作为数据转换器
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(LotteryApi.class);
    }

}
