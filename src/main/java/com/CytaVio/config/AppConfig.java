package com.CytaVio.config;

import com.CytaVio.common.LApplication;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.sdk.utils.PlusXAdUtils;

/**
 * The fusion platform's settings: the login server's address and the game's appKey come from
 * sdk_params_config.properties (FUSION_URL, FUSION_APPKEY).
 */
public class AppConfig {
    /**
     * This is the vivo fusion build.
     */
    public static final boolean isFusion = true;

    public static final String SECRETTOKEN = "CytaVioFuse2019";

    private static final PlusXAdParams PARAMS = PlusXAdUtils.getSDKParams(LApplication.getAppContext());

    public static final String FUSION_URL = PARAMS.getString("FUSION_URL");

    public static String appKey = PARAMS.getString("FUSION_APPKEY");

    public static final String FUSION_NOTIFY_URL = FUSION_URL + "fuse/vivo/notify";
}
