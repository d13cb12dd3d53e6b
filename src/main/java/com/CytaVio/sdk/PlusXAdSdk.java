/*
 * Singleton entry point that connects the host app's lifecycle to the ad layer. The base
 * onAppAttachBaseContext loads the ad parameters and creates the ad singletons, onAppCreate starts
 * the ad SDK, and init(Activity) stores the activity that every ad is later built against. The ad
 * classes read this shared state back through getSdk(), so init must run before any ad is loaded.
 * A private lifecycle callback counts started activities to track whether the app is in the
 * foreground.
 */
package com.CytaVio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;
import com.CytaVio.sdk.utils.PlusXAdParams;
import com.CytaVio.util.FileUtil;
import com.CytaVio.util.SettingSp;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.util.VOpenLog;

public class PlusXAdSdk extends PlusXBaseAdSdk {
    private static final String TAG = "PlusxAdSdk";
    private static PlusXAdSdk mPlusxAdSdk = null;

    private Activity mContext;
    private Context mAppContext;
    private Application mApplication;

    private AppActivityLifecycleCallbacks appActivityLifecycleCallbacks;

    private PlusXAdSdk() {

    }

    public static synchronized PlusXAdSdk getSdk() {
        if (mPlusxAdSdk == null) {
            mPlusxAdSdk = new PlusXAdSdk();
        }
        return mPlusxAdSdk;
    }

    @Override
    public void init(Activity context) {
        // Stored before super.init because the base init calls PlusXRewardVideoAd.init, which
        // reads getContext() to reach the activity window; in the other order that call would see
        // no activity on the first init.
        mContext = context;
        super.init(mContext);
    }

    @Override
    public void onAppAttachBaseContext(Context context) {
        mAppContext = context;
        super.onAppAttachBaseContext(mAppContext);
    }

    @Override
    public void onAppCreate(Application application) {
        super.onAppCreate(application);
        mApplication = application;

        //配置了测试服务器时使用测试服务器
        if (!TextUtils.isEmpty(FileUtil.from().getServer())) {
            VivoAdManager.getInstance().useTestServer(FileUtil.from().getServer());
        }
        VivoAdManager.getInstance().init(application, FileUtil.from().getMediaId());
//使用热启动
        int lockScreenOrientation = SettingSp.getInstance().getInt("hot_splash", 2);
        if (lockScreenOrientation > 0) {//开启
            VivoAdManager.getInstance().enableHotSplash(application, FileUtil.from().getSplashId(), lockScreenOrientation);
        }
//关闭日志功能
        VOpenLog.setEnableLog(false);
        appActivityLifecycleCallbacks = new AppActivityLifecycleCallbacks();
        application.registerActivityLifecycleCallbacks(appActivityLifecycleCallbacks);
    }

    public PlusXBannerAd getBannerAd() {
        return mBannerAd;
    }

    public PlusXInterstitialAd getInterstitialAd() {
        return mInterstitialAd;
    }

    public PlusXRewardVideoAd getRewardVideoAd() {
        return mRewardVideoAd;
    }

    public Activity getContext() {
        return mContext;
    }

    public PlusXAdParams getAdParams() {
        return mAdParams;
    }

    public Application getApplication() {
        return mApplication;
    }

    public Context getAppContext() {
        return mAppContext;
    }

    /**
     * Counts started minus stopped activities. Example: two activities shown gives mCounter 2;
     * stopping both brings it to 0 and clears mIsForeground; starting one gives 1 while in the
     * background, which sets both flags; starting a second gives 2 and clears mIsProgressSwitch.
     */
    private class AppActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        /**
         * Starts true, so the very first activity start (counter 0 to 1) is not counted as a
         * return from the background.
         */
        private boolean mIsForeground = true;
        private boolean mIsProgressSwitch = false;
        private int mCounter = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            mCounter++;
            if (!mIsForeground && mCounter == 1) { //mCounter大于0代表有activity显示，当减到0时代表已经切换到后台了
                mIsForeground = true;
                mIsProgressSwitch = true;
            } else {
                // Any other start clears the flag, so it stays true only until the next activity
                // start.
                mIsProgressSwitch = false;
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            mCounter--;
            if (mIsForeground && mCounter == 0) {
                mIsForeground = false;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
