/*
 * Lazily created singleton over the private ad_setting preferences file, offering read-only int
 * and string lookups.
 */
package com.CytaVio.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.CytaVio.sdk.PlusXAdSdk;

/**
 * Ad settings kept in the app's SharedPreferences, opened with the context that PlusXAdSdk stored
 * in onAppAttachBaseContext.
 */
public class SettingSp {
    private static SettingSp mSettingSp;
    private final SharedPreferences mSp;

    private SettingSp(Context context) {
        mSp = context.getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    /**
     * The first call must come after PlusXAdSdk has stored its context. The instance then keeps
     * those preferences for the rest of the process.
     */
    public static synchronized SettingSp getInstance() {
        if (null == mSettingSp) {
            mSettingSp = new SettingSp(PlusXAdSdk.getSdk().getAppContext());
        }
        return mSettingSp;
    }

    /**
     * Returns defValue when the key is absent; a value stored as another type makes
     * SharedPreferences throw ClassCastException.
     */
    public int getInt(String key, int defValue) {
        return mSp.getInt(key, defValue);
    }

    public String getStringValue(String key, String defValue) {
        return mSp.getString(key, defValue);
    }
}
