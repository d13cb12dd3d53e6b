/*
 * Splash activity that sets splash orientation 2 again after the base parameters are built.
 */
package com.CytaVio.splash;

import android.app.Activity;

public class LandSplashActivity extends BaseSplashActivity {

    @Override
    protected void fetchSplashAd(Activity activity) {
        super.fetchSplashAd(activity);
        builder.setSplashOrientation(2);
    }
}
