package com.CytaVio.common;

import android.content.Context;

import com.CytaVio.sdk.utils.PlusXAdUtils;

public class Lgame {
    /**
     * The value of key in the SDK parameters.
     */
    public static String getFuseAgent(Context context, String key) {
        return PlusXAdUtils.getSDKParams(context).getString(key);
    }
}
