package com.meltavik.look;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of the API clients: the HTTP client and the Retrofit instance for one host.
 */
public class BaseApi {
    private static final OkHttpClient HTTP_CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    protected OkHttpClient httpClient;
    protected Retrofit retrofit;
    private boolean encryptParams;

    public BaseApi(String baseUrl) {
        httpClient = HTTP_CLIENT;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public void setEncryptParams(boolean encryptParams) {
        this.encryptParams = encryptParams;
    }

    /** Does nothing here; MainApi looks up the location of the current IP. */
    public void lookUpCity(Context context) {
    }
}
