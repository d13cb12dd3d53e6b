/*
 * Abstract base that holds the shared ad parameters and the three ad-type singletons, and defines
 * the hooks a host app forwards from its Application and Activity lifecycle.
 * onAppAttachBaseContext must run first: it loads the parameters and only then creates the ad
 * singletons, whose field initialisers read those parameters back through PlusXAdSdk. After that,
 * init and onActivityDestroy pass the call on to all three ads, and most other hooks only log.
 */
package com.CytaVio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;
import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.sdk.utils.PlusXAdUtils;

public abstract class PlusXBaseAdSdk {
    /**
     * Loaded in onAppAttachBaseContext and left null if PlusXAdUtils.getSDKParams returns null;
     * every read in this class checks for that case.
     */
    protected PlusXAdParams mAdParams;
    protected String mAdSource;

    protected PlusXBannerAd mBannerAd;
    protected PlusXInterstitialAd mInterstitialAd;
    protected PlusXRewardVideoAd mRewardVideoAd;

    /**
     * activity 初始化
     */
    public void init(Activity activity) {
        PlusXAdLog.d("cp call init interface");
        // These fields are assigned in onAppAttachBaseContext, so init called before it finds them
        // null and throws on the first call.
        mBannerAd.init();
        mInterstitialAd.init();
        mRewardVideoAd.init();
    }

    /**
     * application oncreate 接口
     */
    public void onAppCreate(Application application) {
        PlusXAdLog.d("cp call onAppCreate interface");
    }

    /**
     * 初始化 广告参数
     */
    public void onAppAttachBaseContext(Context context) {
// 此处在游戏application里面调用
        mAdParams = PlusXAdUtils.getSDKParams(context);

        if (null != mAdParams) {
            String isDebug = mAdParams.getString("DEBUG_SWITCH");
            // Debug logging is switched on only for the exact string "open"; any other value, or
            // none, leaves the logger's setting unchanged.
            if (!TextUtils.isEmpty(isDebug) && "open".equals(isDebug)) {
                PlusXAdLog.setDebug(true);
                PlusXAdLog.d("cp call onAppAttachBaseContext interface");
            }
        }
        // Created after mAdParams is assigned because each ad's field initialisers read their
        // position IDs through PlusXAdSdk.getSdk().getAdParams(); in the opposite order those
        // reads would find no parameters.
        mBannerAd = PlusXBannerAd.getInstance();
        mInterstitialAd = PlusXInterstitialAd.getInstance();
        mRewardVideoAd = PlusXRewardVideoAd.getInstance();

        if (null != mAdParams) {
            // Stays null when no parameters were loaded.
            mAdSource = mAdParams.getString("AD_SOURCE");
        }
    }

    /**
     * application onlowmemory 接口
     */
    public void onAppLowMemory() {
        PlusXAdLog.d("cp call onAppLowMemory interface");
    }

    /**
     * application ontrimmemory 接口
     */
    public void onAppTrimMemory(int level) {
        PlusXAdLog.d("cp call onAppTrimMemory interface");
    }

    /**
     * activity oncreate 接口
     */
    public void onActivityCreate(Activity activity) {
        PlusXAdLog.d("cp call onActivityCreate interface");
    }

    /**
     * activity onstart 接口
     */
    public void onActivityStart(Activity activity) {
        PlusXAdLog.d("cp call onActivityStart interface");
    }

    /**
     * activity onresume 接口
     */
    public void onActivityResume(Activity activity) {
        PlusXAdLog.d("cp call onActivityResume interface");
    }

    /**
     * activity onpause 接口
     */
    public void onActivityPause(Activity activity) {
        PlusXAdLog.d("cp call onActivityPause interface");
    }

    /**
     * activity onstop 接口
     */
    public void onActivityStop(Activity activity) {
        PlusXAdLog.d("cp call onActivityStop interface");
    }

    /**
     * activity ondestory 接口
     */
    public void onActivityDestroy(Activity activity) {
        PlusXAdLog.d("cp call onActivityDestroy interface");

        // Each ad type handles its own teardown; for the banner this clears its container and
        // destroys the current ad. Requires onAppAttachBaseContext to have created the three
        // fields.
        mBannerAd.destroy();
        mInterstitialAd.destroy();
        mRewardVideoAd.recycle();
    }

    /**
     * activity requestPermissionsResult 接口
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PlusXAdLog.d("cp call onRequestPermissionsResult interface");
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PlusXAdLog.d("cp call onActivityResult interface");
    }

    /**
     * 获取广告渠道
     */
    public String getAdChannelId() {
        PlusXAdLog.d("cp call getAdChannelId interface");
        // Returns the empty string when no parameters were loaded, and otherwise the value stored
        // under AD_CHANNEL_ID.
        String channelId = "";
        if (null != mAdParams) {
            channelId = mAdParams.getString("AD_CHANNEL_ID");
        }
        return channelId;
    }

    /**
     * 退出游戏接口
     */
    public void exit(Activity activity) {
        PlusXAdLog.d("cp call exit interface");
    }
}
