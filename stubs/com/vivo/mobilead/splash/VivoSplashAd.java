/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a splash that is shown and
 * dismissed at once. loadAd answers onADPresent, then onADDismissed (no position ID: onNoAD).
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SplashAdListener listener;
    private final SplashAdParams params;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onNoAD(new AdError("no splash position id")));
            return;
        }
        handler.post(() -> {
            listener.onADPresent();
            listener.onADDismissed();
        });
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
    }
}
