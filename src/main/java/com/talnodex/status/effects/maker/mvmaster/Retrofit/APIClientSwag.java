/*
 * Builds a fresh OkHttp client and Retrofit instance on every call, with 60-second read and
 * connect timeouts and Gson conversion, and returns a SwUserService bound to them.
 */
package com.talnodex.status.effects.maker.mvmaster.Retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClientSwag {

    /**
     * Overwritten by each getInterface call, so it holds only the latest instance.
     */
    public static Retrofit retrofit;


    public static SwUserService getInterface() {

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS);

        retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        return retrofit.create(SwUserService.class);
    }

}
