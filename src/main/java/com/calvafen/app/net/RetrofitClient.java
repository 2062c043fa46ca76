package com.calvafen.app.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit over the given OkHttpClient: JSON through Gson (the beans' @SerializedName keys) and
 * calls returned as RxJava2 Observables.
 */
public class RetrofitClient {
    private final Retrofit mRetrofit;

    public RetrofitClient(String baseUrl, OkHttpClient client) {
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public <T> T build(Class<T> service) {
        return mRetrofit.create(service);
    }
}
