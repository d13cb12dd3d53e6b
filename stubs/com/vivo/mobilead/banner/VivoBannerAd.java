/*
 * Stand-in for the vivo ad SDK (an ad service, not rebuilt here): a banner whose view is a plain
 * placeholder of one solid colour. With a position ID the listener hears onAdReady, then onAdShow;
 * with none there is no view and it hears onAdFailed.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
        if (TextUtils.isEmpty(params.positionId)) {
            handler.post(() -> listener.onAdFailed(new VivoAdError(402, "no banner position id")));
            return;
        }
        adView = new View(activity);
        adView.setBackgroundColor(Color.rgb(255, 152, 0));
        adView.setMinimumHeight((int) (50 * activity.getResources().getDisplayMetrics().density));
        handler.post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public View getAdView() {
        return adView;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adView = null;
    }
}
