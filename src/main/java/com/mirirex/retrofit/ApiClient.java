/*
 * Builds the Retrofit instance used to reach the tracker web API, and the OkHttp clients behind
 * it. getRetrofit takes its base URL from server, which a system property can redirect. It adds
 * the shared lenient Gson converter and an RxJava 2 call adapter. getHeader makes a client that
 * logs full bodies and adds an Authorization header to each request. getDefaultTrustOkHttpClient
 * makes a builder whose TLS uses the platform's default trust store.
 */
package com.mirirex.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Reassigned on every getRetrofit call, so it holds the instance built last.
     */
    public static Retrofit retrofit;
    /**
     * Lenient parsing lets the converter accept loosely formed JSON, such as unquoted names or
     * strings.
     */
    public static Gson gson = new GsonBuilder().setLenient().create();

    public static OkHttpClient getHeader(String token) {

        /*Logging*/
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        logging.redactHeader("Authorization");

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // 15-second timeouts
        httpClient.readTimeout(15, TimeUnit.SECONDS);
        httpClient.connectTimeout(15, TimeUnit.SECONDS);

        // As an application interceptor, logging sees each request before the network interceptor
        // below adds Authorization, so the token is absent from logged headers; redactHeader masks
        // any Authorization header it does see.
        httpClient.addInterceptor(logging);
        /*Token*/
        httpClient.addNetworkInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // A null token leaves the request untouched. addHeader appends rather than
                // replaces, so an Authorization header set earlier would be sent alongside this
                // one.
                if (token != null) {
                    // Request customization: add request headers
                    Request.Builder requestBuilder = chain.request().newBuilder()
                            .addHeader("Authorization", token);
                    Request request = requestBuilder.build();
                    return chain.proceed(request);
                } else {
                    return chain.proceed(chain.request());
                }
            }
        });
        return httpClient.build();
    }


    public static Retrofit getRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(server("https://fieldapp.example:6443/tracker/webapi/"))
                .client(getDefaultTrustOkHttpClient().build())
                .client(getHeader("YOUR_AUTHORIZATION_VALUE"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit;
    }

    /**
     * The given server address, or, where the system property mirirex.server is set (e.g.
     * http://127.0.0.1:8080), the same path on that server.
     */
    public static String server(String url) {
        String host = System.getProperty("mirirex.server");
        // The regex replaces the scheme, host and port with the property value and keeps the path,
        // so the /tracker/webapi/ base path survives on the new server. Because host is a
        // replacement string, a $ or backslash in it is read specially.
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /*client builder that keeps the platform's default certificate and host name checks*/
    public static OkHttpClient.Builder getDefaultTrustOkHttpClient() {

        try {

            // Use the platform's default trust managers
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The cast assumes the first default trust manager is an X509TrustManager.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);

            return builder;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
