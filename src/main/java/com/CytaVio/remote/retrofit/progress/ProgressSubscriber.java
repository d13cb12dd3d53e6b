/*
 * Bridges an RxJava call to a SubscriberOnNextListener, and can cover the call with a modal
 * progress dialog. The dialog opens in onStart and closes on completion or error. Each emitted
 * value goes to the listener's onNext, and a failure reaches the listener only as the throwable's
 * message.
 */
package com.CytaVio.remote.retrofit.progress;

import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

/**
 * Shows a progress dialog while the call runs when asked, and hands its result to the listener.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final boolean mShowProgress;
    private final Context mContext;
    private final SubscriberOnNextListener<T> mListener;
    private ProgressDialog mDialog;

    public ProgressSubscriber(boolean showProgress, Context context, SubscriberOnNextListener<T> listener) {
        mShowProgress = showProgress;
        mContext = context;
        mListener = listener;
    }

    @Override
    public void onStart() {
        if (mShowProgress) {
            // The last two arguments make the dialog indeterminate and not cancelable, so the user
            // can't close it while the call runs. mContext must be able to show a window, such as
            // an Activity.
            mDialog = ProgressDialog.show(mContext, null, "Loading...", true, false);
        }
    }

    @Override
    public void onCompleted() {
        dismissProgress();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        // Only the message is forwarded, and it can be null for an exception that has none.
        mListener.onError(e.getMessage());
    }

    @Override
    public void onNext(T t) {
        mListener.onNext(t);
    }

    private void dismissProgress() {
        if (null != mDialog) {
            mDialog.dismiss();
            // Cleared so that any later call to dismissProgress does nothing.
            mDialog = null;
        }
    }
}
