/*
 * Singleton wrapper for a rewarded video ad that uses the same load-then-show flow as the other ad
 * types. init turns on hardware acceleration for the activity window. loadAd stores the load
 * listener and requests a new ad with the REWARDVIDEO_POS_ID parameter, and showAd stores the
 * interaction listener and plays that ad. One VideoAdListener translates the ad SDK's events: load
 * success and a failure before showAd go to the load listener, and every playback outcome, every
 * later error included, goes to the interaction listener.
 */
package com.CytaVio.sdk.type;

import android.view.WindowManager;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * 激励视频
 */
public class PlusXRewardVideoAd extends PlusXBaseAd {
    private final static String TAG = "PlusXRewardVideoAd";

    /**
     * 激励视频广告加载监听器
     */
    private PlusXRewardVideoLoadListener mPlusXRewardVideoLoadListener;

    /**
     * 激励视频广监听器
     */
    private PlusXRewardVideoInteractionListener mPlusXRewardVideoInteractionListener;
    private static PlusXRewardVideoAd mPlusXRewardVideoAd = null;
    private VivoVideoAd mVivoVideoAd;
    private boolean mShown;
    /**
     * Every error path, whether load failure, playback error, network error, onFrequency or
     * onRequestLimit, is reported as onAdFailed with a message once showAd has been called for the
     * last loaded ad. Before that, all but the playback error go to the load listener's
     * onAdLoadFailed, with -1 as no event carries a code.
     */
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad() {
            PlusXAdLog.d("load ad onAdLoad");
            if (null != mPlusXRewardVideoLoadListener) {
                mPlusXRewardVideoLoadListener.onAdLoadSuccess();
            }
        }

        @Override
        public void onAdFailed(String s) {
            PlusXAdLog.d("load ad onAdFailed:" + s);
            if (mShown && null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdFailed(s);
            } else if (null != mPlusXRewardVideoLoadListener) {
                mPlusXRewardVideoLoadListener.onAdLoadFailed(-1, s);
            }
        }

        @Override
        public void onVideoStart() {
            PlusXAdLog.d("show ad onVideoStart");
            if (null != mPlusXRewardVideoInteractionListener) {
            }
        }

        @Override
        public void onVideoCompletion() {
            PlusXAdLog.d("show ad onVideoCompletion");
            if (null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onVideoComplete();
            }
        }

        @Override
        public void onVideoClose(int i) {
            //未播放完毕关闭返回
            PlusXAdLog.d("show ad onVideoClose");
            if (null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdDismissed();
            }
        }

        @Override
        public void onVideoCloseAfterComplete() {
            //播放完毕并关闭后发放奖励
            PlusXAdLog.d("share ad onVideoCloseAfterComplete");
            if (null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdReward();
            }
        }

        @Override
        public void onVideoError(String s) {
            PlusXAdLog.d("show ad onVideoError");
            if (null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdFailed(s);
            }
        }

        @Override
        public void onFrequency() {
            PlusXAdLog.d("show ad onFrequency");
            if (mShown && null != mPlusXRewardVideoInteractionListener) {
                // This event and onRequestLimit carry no message, so a fixed string naming the
                // event is passed instead.
                mPlusXRewardVideoInteractionListener.onAdFailed("onFrequency");
            } else if (null != mPlusXRewardVideoLoadListener) {
                mPlusXRewardVideoLoadListener.onAdLoadFailed(-1, "onFrequency");
            }

        }

        @Override
        public void onNetError(String s) {
            PlusXAdLog.d("show ad onNetError");
            if (mShown && null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdFailed(s);
            } else if (null != mPlusXRewardVideoLoadListener) {
                mPlusXRewardVideoLoadListener.onAdLoadFailed(-1, s);
            }
        }

        @Override
        public void onRequestLimit() {
            PlusXAdLog.d("show ad onRequestLimit");
            if (mShown && null != mPlusXRewardVideoInteractionListener) {
                mPlusXRewardVideoInteractionListener.onAdFailed("onRequestLimit");
            } else if (null != mPlusXRewardVideoLoadListener) {
                mPlusXRewardVideoLoadListener.onAdLoadFailed(-1, "onRequestLimit");
            }
        }
    };

    private PlusXRewardVideoAd() {

    }

    public static synchronized PlusXRewardVideoAd getInstance() {
        if (null == mPlusXRewardVideoAd) {
            mPlusXRewardVideoAd = new PlusXRewardVideoAd();
        }
        return mPlusXRewardVideoAd;
    }

    @Override
    public void init() {
        // Reads the window of the activity stored by PlusXAdSdk.init, which is why that method
        // sets its context before calling the base init. Passing the same flag as value and mask
        // sets only that bit.
        PlusXAdSdk.getSdk().getContext().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }

    /**
     * 激励视频第一步广告加载
     */
    public void loadAd(PlusXRewardVideoLoadListener plusRewardVideoLoadListener) {
        this.mPlusXRewardVideoLoadListener = plusRewardVideoLoadListener;
        this.mShown = false;

        requestVideoAd();
    }

    /**
     * 激励视频第二步广告播放
     */
    public void showAd(PlusXRewardVideoInteractionListener plusXRewardVideoInteractionListener) {
        this.mPlusXRewardVideoInteractionListener = plusXRewardVideoInteractionListener;
        this.mShown = true;

        playVideoAd();
    }

    public void recycle() {
        mVivoVideoAd = null;
        mPlusXRewardVideoLoadListener = null;
        mPlusXRewardVideoInteractionListener = null;
    }

    public void requestVideoAd() {
        // Unlike the banner and interstitial, the ad ID here is the position ID read from the SDK
        // parameters when the singleton was constructed.
        VideoAdParams.Builder builder = new VideoAdParams.Builder(mRewardVideoPosId);
        // Each request replaces the previous ad object, so showAd plays only the latest one. Needs
        // PlusXAdSdk.init to have stored the activity.
        mVivoVideoAd = new VivoVideoAd(PlusXAdSdk.getSdk().getContext(), builder.build(), mVideoAdListener);
        //加载广告
        mVivoVideoAd.loadAd();
    }

    public void playVideoAd() {
        // Checks only that an ad object exists, not that onAdLoadSuccess has fired.
        if (mVivoVideoAd != null) {
            mVivoVideoAd.showAd(PlusXAdSdk.getSdk().getContext());
        } else {
            // Without a prior loadAd nothing plays and no listener callback fires.
            PlusXAdLog.d("本地没有广告");
        }
    }

    public interface PlusXRewardVideoInteractionListener {
        void onAdDismissed();

        void onAdFailed(String message);

        void onAdPresent();

        void onAdClick();

        void onAdReward();

        void onAdVideoSkipped();

        void onVideoComplete();
    }

    public interface PlusXRewardVideoLoadListener {
        void onAdLoadSuccess();

        void onAdLoadFailed(int errCode, String errMsg);
    }
}
