package com.CytaVio.util;

import com.CytaVio.sdk.PlusXAdSdk;

/**
 * The ad IDs and the optional test server, read from the SDK parameters.
 */
public class FileUtil {
    private static final FileUtil INSTANCE = new FileUtil();

    public static FileUtil from() {
        return INSTANCE;
    }

    private String get(String name) {
        return PlusXAdSdk.getSdk().getAdParams().getString(name);
    }

    public String getMediaId() {
        return get("MEDIA_ID");
    }

    public String getSplashId() {
        return get("SPLASH_POS_ID");
    }

    public String getBannerId() {
        return get("BANNER_POS_ID");
    }

    public String getInterstitialId() {
        return get("INTERSTITIAL_POSITION_ID");
    }

    /**
     * Empty when no test server is set.
     */
    public String getServer() {
        return get("TEST_SERVER");
    }
}
