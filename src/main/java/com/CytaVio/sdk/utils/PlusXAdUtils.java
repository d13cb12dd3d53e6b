/*
 * Loads a properties file from the app's assets into a string map and wraps it as SDK parameters;
 * getSDKParams always reads one fixed asset name through getAssetPropConfig.
 */
package com.CytaVio.sdk.utils;

import android.content.Context;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PlusXAdUtils {
    private static final String TAG = "PlusXAdUtils";

    public static PlusXAdParams getSDKParams(Context context) {
        Map<String, String> config = getAssetPropConfig(context, "sdk_params_config.properties");
        return new PlusXAdParams(config);
    }

    public static Map<String, String> getAssetPropConfig(Context context, String assetsPropertiesFile) {
        // Stays null on any failure, so a missing or unreadable asset gives null rather than a
        // partial map.
        Map<String, String> map = null;
        try {
            Properties pro = new Properties();
            try (InputStream in = context.getAssets().open(assetsPropertiesFile)) {
                pro.load(in);
            }
            map = new HashMap<String, String>();

            for (final Map.Entry<Object, Object> entry : pro.entrySet()) {
                final String keyStr = entry.getKey().toString().trim();
                final String keyVal = entry.getValue().toString().trim();
                // Keys and values are trimmed, and when two keys trim to the same text, the one
                // met first in iteration is kept.
                if (!map.containsKey(keyStr)) {
                    map.put(keyStr, keyVal);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            map = null;
        }

        return map;
    }

}
