/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a rewarded video that plays at
 * once. loadAd answers onAdLoad (no position ID: onAdFailed; no network: onNetError); showAd
 * after a load answers onVideoStart, onVideoCompletion and onVideoCloseAfterComplete.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final VideoAdParams params;
    private final VideoAdListener listener;
    private boolean loaded;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onAdFailed("no video position id"));
            return;
        }
        if (!online()) {
            handler.post(() -> listener.onNetError("network unavailable"));
            return;
        }
        loaded = true;
        handler.post(listener::onAdLoad);
    }

    public void showAd(Activity activity) {
        if (loaded) {
            handler.post(() -> {
                listener.onVideoStart();
                listener.onVideoCompletion();
                listener.onVideoCloseAfterComplete();
            });
        }
    }

    private boolean online() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
