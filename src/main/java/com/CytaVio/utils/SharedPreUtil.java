/*
 * Boolean flags in the private fuse_sdk preferences file; FuseSDKTest reads isUserXieYiAgree
 * through it to see whether the notice was accepted.
 */
package com.CytaVio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The fusion SDK's flags, kept in the app's SharedPreferences.
 */
public class SharedPreUtil {
    private static final String NAME = "fuse_sdk";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        // apply writes to disk in the background but updates the in-memory value at once, so an
        // immediate getBoolean already sees it.
        sp(context).edit().putBoolean(key, value).apply();
    }
}
