package com.CytaVio.sdk.utils;

import java.util.Map;

/**
 * The SDK parameters read from the settings file; the map is null when the file can't be read.
 */
public class PlusXAdParams {
    private final Map<String, String> mParams;

    public PlusXAdParams(Map<String, String> params) {
        mParams = params;
    }

    /**
     * The value under name, or "" when the file or the key is missing.
     */
    public String getString(String name) {
        if (null == mParams || !mParams.containsKey(name)) {
            return "";
        }
        return mParams.get(name);
    }
}
