/*
 * Builds an OkHttp client and a Retrofit instance for each manager, then uses them to post the
 * tab-count setting and to fetch raw URLs. The constructor calls initRetrofit. That method creates
 * a TLS socket factory and builds the client from it, a 15-second connect timeout and the
 * interceptor. It then puts Retrofit on top with Gson conversion and the RxJava2 call adapter. The
 * client and the socket factory are static, so each new manager replaces the ones that every
 * instance uses.
 */
package cn.mc.module.news.api;

import android.content.Context;

import com.google.gson.Gson;
import com.elrolia.basic.bean.SaveCardInfoByIndexBean;
import com.elrolia.basic.constants.ApiConstant;
import com.elrolia.basic.utils.LogUtils;
import com.elrolia.basic.utils.McInterceptor;
import com.elrolia.basic.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.reactivestreams.Subscriber;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsHttpManager {
    private Retrofit retrofit;

    private static OkHttpClient defaultHttpClient;
    private Context context;
    private static SSLSocketFactory sslSocketFactory;

    public NewsHttpManager(Context context) {
        this.context = context;
        initRetrofit();
    }

    private void initRetrofit() {
        McInterceptor mcInterceptor = new McInterceptor(Utils.getContext());
        // If building the factory throws, the error is only logged, and the builder below receives
        // whatever the static field already holds, which is null on first use.
        try {
            sslSocketFactory = getSSLSocketFactory();
        } catch (Exception e) {
            LogUtils.e(e.toString() + ":::::::::s");
        }

        defaultHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(mcInterceptor)
                .sslSocketFactory(sslSocketFactory)
                .build();
        //这里创建Retrofit对象
        retrofit = new Retrofit.Builder()
                .baseUrl(ApiConstant.defBaseUrl)
                .client(defaultHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Fetches an arbitrary absolute URL with the shared client, bypassing Retrofit and its base
     * URL. The callback runs on an OkHttp dispatcher thread, not on the main thread.
     */
    public void authAccess(String path, Callback callback) {
        Request request = new Request.Builder().url(path).build();
        defaultHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Passing null key managers means no client certificate is offered. The returned factory is
     * what initRetrofit hands to the client builder.
     */
    public static SSLSocketFactory getSSLSocketFactory() throws Exception {
        // Use the platform's default trust store to validate server certificates
        TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        SSLContext sc = null;
        sc = SSLContext.getInstance("TLS");
        SecureRandom secureRandom = new SecureRandom();
        sc.init(null, trustManagers, secureRandom);
        return sc.getSocketFactory();
    }

    /**
     * Wraps idfa, number and version in a bean, serialises it to JSON with Gson and posts it. The
     * request runs on the IO scheduler, and results reach the subscriber on the Android main
     * thread.
     */
    public void saveNumberByIndex(String idfa, String number, String version, Subscriber subscriber) {
        SaveCardInfoByIndexBean saveCardInfoByIndexBean = new SaveCardInfoByIndexBean(idfa, number, version);
        retrofit.create(NewsApi.class).saveNumberByIndex(new Gson().toJson(saveCardInfoByIndexBean))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
