/*
 * Builds one shared OkHttpClient that adds a bearer Authorization header to each request and
 * applies 30-second timeouts, then hands it to RetrofitClient so getApi can produce the Api
 * interface. The instance is created lazily through a holder class, and every RetrofitClient built
 * here reuses that same OkHttpClient.
 */
package com.calvafen.app.net;

import android.util.Log;

import com.calvafen.app.utils.CacheUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClient {
    private OkHttpClient mOkHttpClient;
    //设置超时时间
    private final static int TIMEOUT = 30;

    /**
     * Read once when the class loads, from the system property calvafen.url, falling back to the
     * built-in default.
     */
    public static final String URL = System.getProperty("calvafen.url", "https://api.shop.example");

    private HttpClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor((String message) -> Log.e("Api", message));
        // At NONE the logging interceptor records nothing, so the Log.e callback is never reached.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor((Interceptor.Chain chain) -> {
                    Request originalRequest = chain.request();
                    // The token is read again on every request, so a new login applies without
                    // rebuilding the client; a null token produces the text "Bearer null".
                    String token = "Bearer " + CacheUtil.getInstance().getToken();
                    Request newRequest = originalRequest.newBuilder()
                            .addHeader("Authorization", token)
                            .build();
                    return chain.proceed(newRequest);
                })
                .addInterceptor(httpLoggingInterceptor)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)//写入超时时间
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)//读超时时间
                .retryOnConnectionFailure(true) // 错误重连
                .build();
    }

    public RetrofitClient getRetrofitClient() {
        return new RetrofitClient(URL, mOkHttpClient);
    }

    public static Api getApi() {
        return getInstance().getRetrofitClient().build(Api.class);
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public static HttpClient getInstance() {
        return SingletonHolder.httpClient;
    }

    private static class SingletonHolder {
        private static HttpClient httpClient = new HttpClient();
    }
}
