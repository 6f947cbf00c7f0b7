/*
 * Builds and caches the Retrofit instance used for XML web-service calls, with Simple XML as the
 * body converter. getClient returns the cached instance unless none exists yet or the caller
 * passes true. In that case it builds a new OkHttp client with a TLS context backed by
 * CompositeX509TrustManager, basic request logging and equal read and connect timeouts. It then
 * binds that client to a base URL read from the global context at build time.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.CompositeX509TrustManager;

import eu.obdenia.app.R;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class APIClient {

    /**
     * Used for both the read and the connect timeout. It is mutable, but a new value only reaches
     * clients built after the change.
     */
    public static int TIME_OUT_CONNECTION_SECONDS = 180;

    private static Retrofit retrofit; // Singleton, rebuilt when the base URL changes

    public static Retrofit getClient(boolean baseUrlWsChanged) throws Exception {
        // Pass true after the server URL changes. Otherwise the cached instance keeps the base URL
        // it was built with.
        if(retrofit==null || baseUrlWsChanged){
            OkHttpClient.Builder okClientBuilder = new OkHttpClient.Builder();

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType()) ;
            // Loading with null input creates an empty keystore. The same keystore is handed to
            // both trust-manager calls below.
            keyStore.load(null, null) ;
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try {
                sslContext.init(null, CompositeX509TrustManager.getTrustManagers(keyStore), null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

            okClientBuilder.interceptors().add(logging);
            okClientBuilder.readTimeout(TIME_OUT_CONNECTION_SECONDS, TimeUnit.SECONDS);
            okClientBuilder.connectTimeout(TIME_OUT_CONNECTION_SECONDS, TimeUnit.SECONDS);
            okClientBuilder.sslSocketFactory(sslContext.getSocketFactory(), CompositeX509TrustManager.getTrustManager(keyStore));

            // The base URL is the server URL, a slash, then the API prefix resource, all read now;
            // later changes need a rebuild through getClient(true).
            String baseURL = GlobalContext.get().SERVER_URL + "/" + GlobalContext.get().getAndroidContext().getString(R.string.app_api_prefix);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseURL)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .client(okClientBuilder.build())
                    .build();
        }
        return retrofit;
    }
}
