/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): an interstitial. load answers
 * onAdReady (no position ID or no network: onAdFailed); showAd after a load answers onAdShow.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InterstitialAdParams params;
    private final IAdListener listener;
    private boolean loaded;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.params = params;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(402, "no interstitial position id")));
            return;
        }
        if (!online()) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(400, "network unavailable")));
            return;
        }
        loaded = true;
        handler.post(listener::onAdReady);
    }

    public void showAd() {
        if (loaded) {
            // Only the callback is posted here and nothing appears on screen, whereas the vivo SDK
            // shows the interstitial over the activity.
            handler.post(listener::onAdShow);
        }
    }

    private boolean online() {
        NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
