package com.CytaVio.remote.http;

import android.content.Context;

import com.CytaVio.config.AppConfig;

import java.util.HashMap;

/**
 * Parameters of the fusion platform's requests.
 */
public class RequestParamsFactory {
    /**
     * The vivo account that signed in, its extra data and the game's appKey.
     */
    public static HashMap<String, Object> getFuseLoginParamsData(Context ctx, String uid, String token, String userName, String extra) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appKey", AppConfig.appKey);
        params.put("uid", uid);
        params.put("token", token);
        params.put("userName", userName);
        params.put("extra", extra);
        return params;
    }
}
