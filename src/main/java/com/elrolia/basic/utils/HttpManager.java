package com.elrolia.basic.utils;

import android.content.Context;

import com.elrolia.basic.constants.ApiConstant;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the backend (Gson answers, Flowable calls) over one OkHttp client with
 * McInterceptor: getHttpApi at ApiConstant.defBaseUrl, getUserHttpApi at userBaseUrl.
 */
public class HttpManager {
    private static OkHttpClient client;
    private static final Map<String, Retrofit> retrofits = new HashMap<>();

    private static synchronized Retrofit retrofit(Context context, String baseUrl) {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(new McInterceptor(context.getApplicationContext()))
                    .build();
        }
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    public static Retrofit getHttpApi(Context context) {
        return retrofit(context, ApiConstant.defBaseUrl);
    }

    public static Retrofit getUserHttpApi(Context context) {
        return retrofit(context, ApiConstant.userBaseUrl);
    }
}
