/*
 * Builds the four Retrofit service interfaces used by the festival module. Each comes from its own
 * Retrofit instance, and all of them share the injected OkHttpClient and return RxJava2 types.
 * HttpApi and UpdateApi both point at the default base URL, while NewsApi and UserApi use their
 * own. Only HttpApi adds the extra string converter. Every provider is scoped Singleton, so each
 * interface is created once per component.
 */
package cn.mc.module.festival.di.module;

import cn.mc.module.festival.data.api.HttpApi;
import cn.mc.module.festival.data.api.NewsApi;
import cn.mc.module.festival.data.api.UpdateApi;
import cn.mc.module.festival.data.api.UserApi;

import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.ToStringConverterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class FeApiModule {

    /**
     * Converter factories are tried in the order added, so ToStringConverterFactory gets the first
     * chance at each body type and Gson takes whatever it declines.
     */
    @Provides
    @Singleton
    public HttpApi provideHttpApi(OkHttpClient httpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(HttpApi.class);
    }

    /**
     * Same setup as provideHttpApi, but against the news base URL and with Gson as the only added
     * converter.
     */
    @Provides
    @Singleton
    public NewsApi provideNewsApi(OkHttpClient httpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.newsBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(NewsApi.class);
    }

    /**
     * Targets the user base URL; Gson is the only added converter.
     */
    @Provides
    @Singleton
    public UserApi provideUserApi(OkHttpClient httpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.userBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(UserApi.class);
    }

    /**
     * Shares the default base URL with HttpApi but leaves out the string converter, so Gson is the
     * only added converter here.
     */
    @Provides
    @Singleton
    public UpdateApi provideUpdateApi(OkHttpClient httpClient) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(UpdateApi.class);
    }

}
