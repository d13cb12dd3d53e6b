/*
 * Singleton wrapper for an interstitial ad with a two-step flow. loadAd builds and loads a new ad
 * against the activity from PlusXAdSdk, and show displays whichever ad was built last. One
 * IAdListener forwards the ad SDK's events: readiness and a failure before show go to the load
 * listener, while show, click, close and later failures go to the interaction listener that show
 * sets.
 */
package com.CytaVio.sdk.type;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.util.FileUtil;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

/**
 * 插屏广告
 */
public class PlusXInterstitialAd extends PlusXBaseAd {
    private final static String TAG = "PlusXInterstitialAd";
    private static PlusXInterstitialAd mPlusXInterstitialAd = null;

    private PlusXInterstitialAdInteractionListener mPlusXInterstitialAdInteractionListener;
    private PlusXInterstitialAdLoadListener mPlusXInterstitialAdLoadListener;
    private VivoInterstitialAd mVivoInterstitialAd;
    private boolean mShown;
    /**
     * Failures arrive through onAdFailed: before show of the last loaded ad they go to the load
     * listener, after it to the interaction listener.
     */
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            PlusXAdLog.d("onAdShow");
            if(null != mPlusXInterstitialAdInteractionListener){
                mPlusXInterstitialAdInteractionListener.onAdShow();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            PlusXAdLog.e("reason: " + vivoAdError.toString());
            if(mShown && null != mPlusXInterstitialAdInteractionListener){
                mPlusXInterstitialAdInteractionListener.onRenderFail(vivoAdError.getErrorCode(), vivoAdError.getErrorMsg());
            } else if(null != mPlusXInterstitialAdLoadListener){
                mPlusXInterstitialAdLoadListener.onAdLoadFailed(vivoAdError.getErrorCode(), vivoAdError.getErrorMsg());
            }
        }

        @Override
        public void onAdReady() {
            PlusXAdLog.d("onAdReady");
            if(null != mPlusXInterstitialAdLoadListener){
                mPlusXInterstitialAdLoadListener.onAdLoadSuccess();
            }
        }

        @Override
        public void onAdClick() {
            PlusXAdLog.d("onAdClick");
            if(null != mPlusXInterstitialAdInteractionListener){
                mPlusXInterstitialAdInteractionListener.onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            PlusXAdLog.d("onAdClosed");
            if(null != mPlusXInterstitialAdInteractionListener){
                mPlusXInterstitialAdInteractionListener.onAdClosed();
            }
        }
    };
    private PlusXInterstitialAd() {

    }

    public static synchronized PlusXInterstitialAd getInstance() {
        if (null == mPlusXInterstitialAd) {
            mPlusXInterstitialAd = new PlusXInterstitialAd();
        }
        return mPlusXInterstitialAd;
    }

    @Override
    public void init() {

    }

    public void loadAd(PlusXInterstitialAdLoadListener plusXInterstitialAdLoadListener) {
        this.mPlusXInterstitialAdLoadListener = plusXInterstitialAdLoadListener;
        this.mShown = false;
        // The ad ID is taken from FileUtil, not from the inherited mInterstitialPosId.
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(FileUtil.from().getInterstitialId());

        // A fixed back-URL address and button label are attached to every interstitial request.
        String backUrl = "vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl,btnName);
        builder.setBackUrlInfo(backUrlInfo);
        // Each loadAd replaces the previous ad object, so show always displays the most recently
        // built one. Needs PlusXAdSdk.init to have stored the activity.
        mVivoInterstitialAd  = new VivoInterstitialAd(PlusXAdSdk.getSdk().getContext(), builder.build(), mIAdListener);
        mVivoInterstitialAd.load();
    }

    /**
     * 展示已加载的插屏广告
     */
    public void show(PlusXInterstitialAdInteractionListener plusXinterstitialAdInteractionListener) {
        this.mPlusXInterstitialAdInteractionListener = plusXinterstitialAdInteractionListener;
        this.mShown = true;
        // Without a prior loadAd there is no ad object, so the call only stores the listener and
        // no callback fires.
        if(null != mVivoInterstitialAd)
            mVivoInterstitialAd.showAd();
    }

    public void destroy() {
        mVivoInterstitialAd = null;
        mPlusXInterstitialAdLoadListener = null;
        mPlusXInterstitialAdInteractionListener = null;
    }

    public interface PlusXInterstitialAdInteractionListener {

        void onAdShow();

        void onAdClosed();

        void onAdClick();

        void onRenderFail(int errCode, String errMsg);
    }

    public interface PlusXInterstitialAdLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errCode, String errMsg);
    }
}
