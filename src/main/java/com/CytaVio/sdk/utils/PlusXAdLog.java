package com.CytaVio.sdk.utils;

import android.util.Log;

/**
 * Log of the ad layer: d logs only once debug is switched on, e always logs.
 */
public class PlusXAdLog {
    private static final String TAG = "PlusXAdSdk";
    private static boolean isDebug = false;

    public static void setDebug(boolean debug) {
        isDebug = debug;
    }

    public static void d(String msg) {
        if (isDebug) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
