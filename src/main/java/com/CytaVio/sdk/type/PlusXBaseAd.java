/*
 * Base for the ad-type singletons: each instance reads its three position IDs from the SDK's ad
 * parameters when it is constructed, so the parameters must already be loaded, which
 * onAppAttachBaseContext ensures.
 */
package com.CytaVio.sdk.type;

import com.CytaVio.sdk.PlusXAdSdk;

public class PlusXBaseAd {
    private final static String TAG = "PlusXBaseAd";
    /**
     * banner 广告位ID
     */
    protected String mBannerPosId = getSdkParamsByName("BANNER_POS_ID");
    /**
     * 插屏广告位ID
     */
    protected String mInterstitialPosId = getSdkParamsByName("INTERSTITIAL_POSITION_ID");
    /**
     * 视频广告位ID
     */
    protected String mRewardVideoPosId = getSdkParamsByName("REWARDVIDEO_POS_ID");

    protected PlusXBaseAd() {

    }

    public void init() {


    }

    /**
     * 获取具体的广告位属性
     */
    public String getSdkParamsByName(String name) {
        return PlusXAdSdk.getSdk().getAdParams().getString(name);
    }


}
