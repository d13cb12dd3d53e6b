/*
 * Singleton that shows a bottom banner ad in a container supplied by the caller. loadAd only
 * clears any previous banner and reports success at once. The real ad object is created in showAd,
 * which builds it from a banner ID and a refresh interval and adds its view to the container. One
 * IAdListener routes the ad SDK's events: readiness goes to the load listener, while show, click,
 * close and failure go to the interaction listener set by showAd.
 */
package com.CytaVio.sdk.type;

import android.view.View;
import android.view.ViewGroup;

import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.util.FileUtil;
import com.CytaVio.util.SettingSp;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;

public class PlusXBannerAd extends PlusXBaseAd {
    private final static String TAG = "PlusXBannerAd";

    private static PlusXBannerAd mPlusXBannerAd = null;

    private PlusXBannerLoadListener mPlusXBannerLoadListener;

    private PlusXBannerInteractionListener mPlusXBannerInteractionListener;

    private ViewGroup mContainer;
    private VivoBannerAd mVivoBannerAd;
    /**
     * Seconds between automatic refreshes, read once when the singleton is built from the stored
     * banner_ad_time setting, with 15 if unset; later changes to the setting are not picked up.
     */
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);


    /**
     * Interaction events that arrive before the first showAd find no interaction listener, so they
     * are only logged.
     */
    private IAdListener mIAdListener = new IAdListener() {
        @Override
        public void onAdShow() {
            PlusXAdLog.d("onAdShow");
            if (null != mPlusXBannerInteractionListener) {
                mPlusXBannerInteractionListener.onAdShow();
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            PlusXAdLog.e("reason:" + vivoAdError.toString());
            if (null != mPlusXBannerInteractionListener) {
                mPlusXBannerInteractionListener.onRenderFail(vivoAdError.getErrorCode(), vivoAdError.getErrorMsg());
            }
        }

        @Override
        public void onAdReady() {
            PlusXAdLog.d("onAdReady: Bottom");
            // Because loadAd already reported success, a load listener can receive
            // onBannerAdLoadSuccess twice in one load-and-show cycle.
            if (null != mPlusXBannerLoadListener) {
                mPlusXBannerLoadListener.onBannerAdLoadSuccess();
            }
        }

        @Override
        public void onAdClick() {
            PlusXAdLog.d("onAdClick: Bottom");
            if (null != mPlusXBannerInteractionListener) {
                mPlusXBannerInteractionListener.onAdClick();
            }
        }

        @Override
        public void onAdClosed() {
            PlusXAdLog.d("onAdClosed: Bottom");
            if (null != mPlusXBannerInteractionListener) {
                mPlusXBannerInteractionListener.onAdDismiss();
            }
        }
    };


    private PlusXBannerAd() {

    }

    public static synchronized PlusXBannerAd getInstance() {
        if (null == mPlusXBannerAd) {
            mPlusXBannerAd = new PlusXBannerAd();
        }
        return mPlusXBannerAd;
    }

    @Override
    public void init() {

    }


    /**
     * The container argument is not read here; only the container stored by the last showAd is
     * cleared.
     */
    public void loadAd(ViewGroup container, PlusXBannerLoadListener plusXBannerLoadListener) {
        this.mPlusXBannerLoadListener = plusXBannerLoadListener;
        // On the first call no container has been stored yet, so nothing is cleared.
        closeBottomAd();

        this.mPlusXBannerLoadListener.onBannerAdLoadSuccess();//提前回调 bannerLoadSuccess，由展示时再创建 banner
    }

    public void showAd(ViewGroup container, PlusXBannerInteractionListener plusXBannerInteractionListener) {
        this.mPlusXBannerInteractionListener = plusXBannerInteractionListener;
        this.mContainer = container;
        displayBottomAd(container);
    }

    private void displayBottomAd(ViewGroup container) {
        // The container stays hidden until the ad returns a view, which is then attached and
        // shown.
        container.setVisibility(View.GONE);
        // Needs PlusXAdSdk.init to have stored the activity, since the ad is built against
        // getContext().
        mVivoBannerAd = new VivoBannerAd(PlusXAdSdk.getSdk().getContext(), getBuilder().build(), mIAdListener);
        View adView = mVivoBannerAd.getAdView();
        if (null != adView) {
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        }
    }

    private void closeBottomAd() {
        // Does nothing until showAd has set mContainer. After that it hides the container, removes
        // every child including the old ad view, and destroys the previous ad if one exists.
        if (null != mContainer) {
            mContainer.setVisibility(View.INVISIBLE);
            mContainer.removeAllViews();
            if (null != mVivoBannerAd) {
                mVivoBannerAd.destroy();
            }
        }
    }

    private BannerAdParams.Builder getBuilder() {
        // The ad ID comes from FileUtil, not from the inherited mBannerPosId.
        BannerAdParams.Builder builder = new BannerAdParams.Builder(FileUtil.from().getBannerId());
        builder.setRefreshIntervalSeconds(refreshInterval);
        //设置返回地址信息
        BackUrlInfo backUrlInfo = new BackUrlInfo("", "我是Banner的 btn_Name");
        builder.setBackUrlInfo(backUrlInfo);
        return builder;
    }

    public void destroy() {
        closeBottomAd();
    }


    public interface PlusXBannerInteractionListener {

        void onAdShow();

        void onAdClick();


        void onAdDismiss();

        void onRenderSuccess();

        void onRenderFail(int errCode, String errMsg);
    }

    public interface PlusXBannerLoadListener {
        void onBannerAdLoadSuccess();

        void onAdLoadFailed(int errCode, String errMsg);
    }
}
