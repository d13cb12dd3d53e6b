/*
 * Shows a splash ad at launch and then opens the game's entry activity. doInit fills the request
 * builder in fetchSplashAd before loadAd reads it. The listener moves on at once when no ad is
 * available. On dismissal it moves on through next, which waits for the activity to be in the
 * foreground using the canJump flag that onPause and onResume toggle.
 */
package com.CytaVio.splash;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import com.CytaVio.sdk.utils.PlusXAdLog;
import com.CytaVio.util.FileUtil;
import com.CytaVio.util.SettingSp;
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;

public class BaseSplashActivity extends BaseActivity {
    private final static String TAG = "SplashActivity";
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;
    public boolean canJump = false;

    /**
     * Counts onStart calls for needStatistics.
     */
    private int mStartedCount = 0;

    @Override
    protected void doInit() {
        fetchSplashAd(this);
        loadAd(this, mSplashAdListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        ++mStartedCount;
    }

    /**
     * Example: after one onStart the count is 1, so a call made from onStart gets false while
     * other calls still get true; from the second onStart on, both get false.
     */
    @Override
    public boolean needStatistics(boolean isOnStartCall) {
        boolean flag = false;
        if (isOnStartCall) {
            flag = mStartedCount < 1;
        } else {
            flag = mStartedCount < 2;
        }
        return flag;
    }

    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder(FileUtil.from().getSplashId());
        // Timeout and app texts come from saved settings, falling back to 3 and the literal
        // defaults when unset.
        builder.setFetchTimeout(SettingSp.getInstance().getInt("splash_ad_time", 3));
        builder.setAppTitle(
                SettingSp.getInstance().getStringValue("app_title", "开心消消乐"));
        builder.setAppDesc(
                SettingSp.getInstance().getStringValue("app_desc", "娱乐休闲首选游戏"));
        String backUrl = "vivobrowser://browser.vivo.com?i=12";
        String btnName = "test";
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, btnName));
        builder.setSplashOrientation(2);
    }

    private SplashAdListener mSplashAdListener = new SplashAdListener() {
        @Override
        public void onADDismissed() {
            PlusXAdLog.d("onADDismissed");
            showTip("广告消失");
            next();
        }

        @Override
        public void onNoAD(AdError error) {
            PlusXAdLog.d("onNoAD:" + error.getErrorMsg());
            showTip("没有广告：" + error.getErrorMsg());
            if (vivoSplashAd != null)
                vivoSplashAd.close();
            toNextActivity();
        }

        @Override
        public void onADPresent() {
            PlusXAdLog.d("onADPresent");
            showTip("广告展示成功");
            // Logs the milliseconds elapsed since loadAd recorded start.
            Log.e(TAG, "" + (System.currentTimeMillis() - start));
        }

        @Override
        public void onADClicked() {
            PlusXAdLog.d("onADClicked");
            showTip("广告被点击");
        }
    };
    long start;

    protected void loadAd(Activity activity, SplashAdListener splashAdListener) {
        vivoSplashAd = new VivoSplashAd(activity,
                splashAdListener, builder.build());
        vivoSplashAd.loadAd();
        start = System.currentTimeMillis();

    }

    /**
     * Jumps only when canJump is already set; otherwise it just sets the flag. If a dismissal
     * arrives after onPause cleared the flag, next sets it, and the following onResume sees it and
     * calls next again, which then jumps.
     */
    private void next() {
        if (canJump) {
            toNextActivity();
        } else {
            canJump = true;
        }
    }

    private void toNextActivity() {
        startGameActivity();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (canJump) {
            next();
        }
        canJump = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back and home presses so the splash is not left through them.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 调起游戏入口Activity。 如果游戏入口Activity为其他名字，请修改这里
     */
    private void startGameActivity() {
        try {
            // The entry activity is resolved by name at runtime; if the class is absent, the
            // exception is only printed and no activity is started.
            Class<?> cls = Class.forName("com.CytaVio.demo.MainActivity");
            Intent intent = new Intent(this, cls);
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
