/*
 * Builds the single LoginApi for the login component from the shared OkHttpClient.
 */
package cn.mc.module.login.di.module;

import cn.mc.module.login.api.LoginApi;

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
public class LoginApiModule {

    @Provides
    @Singleton
    public LoginApi provideHttpApi(OkHttpClient httpClient) {
        // Retrofit asks converter factories in the order they are added, so
        // ToStringConverterFactory gets the first chance at each type and Gson handles what it
        // declines. RxJava2CallAdapterFactory lets the API methods return Flowable.
        return new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new ToStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(LoginApi.class);
    }
}
