package com.CytaVio.common;

import android.app.Application;
import android.content.Context;

import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.PlusXAdSdk;

/**
 * The game's Application: hands its start on to the ad layer and the fusion SDK.
 */
public class LApplication extends Application {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PlusXAdSdk.getSdk().onAppAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        PlusXAdSdk.getSdk().onAppCreate(this);
        FuseSDK.initAtApplication(this, null);
    }
}
