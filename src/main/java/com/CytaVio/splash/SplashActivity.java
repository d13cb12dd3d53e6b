/*
 * Splash activity that keeps the base splash parameters unchanged.
 */
package com.CytaVio.splash;

import android.app.Activity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    protected void fetchSplashAd(Activity activity) {
        super.fetchSplashAd(activity);
    }

}
