/*
 * Builds and keeps one Retrofit instance that uses the shared OkHttp client, ApiConfig.HOST as
 * base URL, Gson for bodies, and an RxJava adapter whose calls run on the io scheduler.
 * getInstance creates the instance on first use and getRetrofit returns that cached instance.
 * getDownloadRetrofit instead builds a fresh Retrofit around the download client on every call.
 */
package com.ralnozo.musician.net.core;

import com.ralnozo.musician.common.ApiConfig;
import com.ralnozo.musician.download.ProgressResponseListener;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

public class RetrofitFactory {
    private final Retrofit retrofit;

    /**
     * Progress callback handed to the download client; its method body takes no action on the
     * reports.
     */
    ProgressResponseListener listener = new ProgressResponseListener() {

        @Override
        public void onResponseProgress(long bytesRead, long contentLength, boolean done) {

        }
    };




    /**
     * The constructor is private so that getInstance is the only way to create the factory. The
     * Retrofit is built here once and never replaced.
     */
    private RetrofitFactory() {
        retrofit = new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getOkHttpClient())
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    private static RetrofitFactory instance;

    /**
     * synchronized so that two threads calling at the same time cannot both see null and build two
     * factories.
     */
    public static synchronized RetrofitFactory getInstance() {
        if (instance == null) {
            instance = new RetrofitFactory();
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public Retrofit getDownloadRetrofit() {
        return new Retrofit.Builder()
                .client(OKHttpFactory.getInstance().getDownloadOkHttpClient(listener))
                .baseUrl(ApiConfig.HOST)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }


}
