package com.CytaVio.demo;

import android.app.Activity;
import android.os.Bundle;

import com.CytaVio.sdk.FuseSDK;
import com.CytaVio.sdk.PlusXAdSdk;

/**
 * The game's entry activity, opened by the splash: the SDK's example of where its calls go.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PlusXAdSdk.getSdk().init(this);
        FuseSDK.getInstance().initAtMainActivity(this);
    }

    @Override
    protected void onDestroy() {
        PlusXAdSdk.getSdk().onActivityDestroy(this);
        super.onDestroy();
    }
}
