/*
 * Debug-level logging under the FuseSDK tag, always on, unlike PlusXAdLog.d.
 */
package com.CytaVio.utils;

import android.util.Log;

public class LLog {
    private static final String TAG = "FuseSDK";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
