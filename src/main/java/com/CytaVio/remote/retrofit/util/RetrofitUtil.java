/*
 * Lazily built singleton around a Retrofit client for the fusion server. Responses are taken as
 * raw strings through the scalars converter and come back as RxJava Observables. fuseLogin runs
 * the POST on the IO scheduler and hands the results to a scheduler that posts them to the main
 * looper.
 */
package com.CytaVio.remote.retrofit.util;

import android.os.Handler;
import android.os.Looper;

import com.CytaVio.config.AppConfig;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * The fusion platform's server, at AppConfig.FUSION_URL.
 */
public class RetrofitUtil {
    private static RetrofitUtil mInstance;
    private final FuseApi mApi;
    /**
     * Handler.post serves as the Executor, so observeOn runs the subscriber's callbacks on the UI
     * thread, where ProgressSubscriber touches its dialog.
     */
    private final Scheduler mMainThread = Schedulers.from(new Handler(Looper.getMainLooper())::post);

    private RetrofitUtil() {
        // Retrofit requires the base URL to end in '/', and fuse/login resolves against it. An
        // empty FUSION_URL, which is what PlusXAdParams returns for a missing key, makes baseUrl
        // throw.
        mApi = new Retrofit.Builder()
                .baseUrl(AppConfig.FUSION_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(FuseApi.class);
    }

    /**
     * Synchronized so that concurrent first callers create only one instance.
     */
    public static synchronized RetrofitUtil getInstance() {
        if (null == mInstance) {
            mInstance = new RetrofitUtil();
        }
        return mInstance;
    }

    /**
     * Posts the login data on an IO thread; the subscriber hears the answer on the main thread.
     */
    public Subscription fuseLogin(String data, Subscriber<String> subscriber) {
        // The returned Subscription lets the caller unsubscribe and stop hearing the answer.
        return mApi.fuseLogin(data)
                .subscribeOn(Schedulers.io())
                .observeOn(mMainThread)
                .subscribe(subscriber);
    }

    interface FuseApi {
        /**
         * Form-encoded POST to the base URL plus fuse/login, with one field named data; the body
         * comes back as a String.
         */
        @FormUrlEncoded
        @POST("fuse/login")
        Observable<String> fuseLogin(@Field("data") String data);
    }
}
