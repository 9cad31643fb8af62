/*
 * Builds a single lazily created Retrofit client. Because it uses the scalars converter,
 * ApiInterface calls yield raw response strings and callers parse the JSON themselves.
 */
package com.dalsalix.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * One Retrofit client for the app. The system property motivation.api.url, when set, replaces
 * RestConstant.BASE_URL. Callbacks run on the main thread.
 */
public class RestClient {

    private static RestClient instance;

    private final ApiInterface apiInterface;

    private RestClient() {
        // The property is read only when the first getInstance call builds the client, so changing
        // it later has no effect in the same process.
        apiInterface = new Retrofit.Builder()
                .baseUrl(System.getProperty("motivation.api.url", RestConstant.BASE_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .callbackExecutor(new Executor() {
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build()
                .create(ApiInterface.class);
    }

    /**
     * Synchronized so that two concurrent first calls cannot build two clients.
     */
    public static synchronized RestClient getInstance() {
        if (instance == null) {
            instance = new RestClient();
        }
        return instance;
    }

    public ApiInterface getApiInterface() {
        return apiInterface;
    }
}
