/*
 * Dagger module that provides one shared OkHttpClient for the app. The client gets a McInterceptor
 * built from the injected Context, a 15-second connect timeout, and an SSL socket factory from a
 * TLS SSLContext that trusts the platform's default certificate authorities. If building that
 * factory throws, the exception is only logged.
 */
package com.elrolia.basic.di.module;

import android.content.Context;
import android.util.Log;

import com.elrolia.basic.utils.McInterceptor;

import dagger.Module;
import dagger.Provides;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

@Module
public class BaseApiModule {
    @Provides
    @Singleton
    OkHttpClient provideOkHttp(Context context) {
        McInterceptor interceptor = new McInterceptor(context);

        // Stays null unless getSSLSocketFactory returns normally; the catch below logs the failure
        // and does not rethrow it.
        SSLSocketFactory socketFactory = null;
        try {
            socketFactory = getSSLSocketFactory();
        } catch (Exception e) {
            Log.e("ApiModule", "ERROR : " + e.toString());
        }
        return new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .sslSocketFactory(socketFactory)
                .build();
    }

    /**
     * 获取这个SSLSocketFactory
     *
     * @return
     * @throws Exception
     */
    private static SSLSocketFactory getSSLSocketFactory() throws Exception {
        // Platform default trust store
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the platform's default trusted
        // certificates instead of a custom set.
        trustManagerFactory.init((KeyStore) null);
        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key managers means no client certificate is offered during the handshake. The trust
        // managers from above decide which server certificates are accepted.
        sslContext.init(null, trustManagers, new SecureRandom());
        SSLSocketFactory socketFactory = sslContext.getSocketFactory();
        return socketFactory;
    }
}
