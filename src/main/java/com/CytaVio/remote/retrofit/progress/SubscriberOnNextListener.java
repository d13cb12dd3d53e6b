/*
 * The pair of callbacks ProgressSubscriber forwards to: each result value, or a failure's message
 * text.
 */
package com.CytaVio.remote.retrofit.progress;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    void onError(String e);
}
