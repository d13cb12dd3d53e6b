/*
 * Robolectric tests of the ad layer's banner, interstitial and reward video, reached through
 * PlusXAdSdk from a fully set-up MainActivity. Each test loads an ad and then shows it, draining
 * the main looper so posted callbacks run. It then compares the ordered event names that a
 * Recorder wrote. The offline test removes the active network first and expects both loads to
 * fail.
 */
package com.CytaVio;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.CytaVio.demo.MainActivity;
import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.sdk.type.PlusXBannerAd;
import com.CytaVio.sdk.type.PlusXInterstitialAd;
import com.CytaVio.sdk.type.PlusXRewardVideoAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    private MainActivity activity;
    /**
     * An instance field, so JUnit's new instance per test gives each test an empty event list.
     */
    private final Recorder recorder = new Recorder();

    @Before
    public void startGame() {
        // setupActivity runs create, start and resume, so MainActivity.onCreate has initialized
        // PlusXAdSdk before any ad is requested.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        // Runs everything queued on the main looper; callbacks the SDK posts would not fire
        // without it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsInItsContainerUntilDestroyed() {
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        PlusXBannerAd banner = PlusXAdSdk.getSdk().getBannerAd();

        banner.loadAd(container, recorder);
        // Checked before any idle, so the banner's load callback is expected to arrive
        // synchronously.
        assertEquals(asList("loadSuccess"), recorder.events);
        banner.showAd(container, recorder);
        idle();

        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        // isShown also needs every ancestor visible and attached, so this checks that the banner
        // is really on screen.
        assertTrue(container.getChildAt(0).isShown());
        assertTrue(recorder.events.contains("show"));

        // destroy is expected to take the banner view out of its container.
        banner.destroy();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void interstitialLoadsThenShows() {
        PlusXInterstitialAd ad = PlusXAdSdk.getSdk().getInterstitialAd();

        ad.loadAd(recorder);
        // Idling after the load lets the posted load callback run before show, which fixes the
        // order the events are recorded in.
        idle();
        ad.show(recorder);
        idle();

        assertEquals(asList("loadSuccess", "show"), recorder.events);
    }

    @Test
    public void rewardVideoLoadsThenRewards() {
        PlusXRewardVideoAd ad = PlusXAdSdk.getSdk().getRewardVideoAd();

        ad.loadAd(recorder);
        idle();
        ad.showAd(recorder);
        idle();

        // The video's completion must be heard before the reward.
        assertEquals(asList("loadSuccess", "videoComplete", "reward"), recorder.events);
    }

    @Test
    public void offlineLoadsFailToTheLoadListeners() {
        // With no active network info, connectivity checks see no network at all.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        PlusXAdSdk.getSdk().getInterstitialAd().loadAd(recorder);
        PlusXAdSdk.getSdk().getRewardVideoAd().loadAd(recorder);
        idle();

        // Both failures go to onAdLoadFailed, and nothing else is recorded.
        assertEquals(asList("loadFailed", "loadFailed"), recorder.events);
    }

    /**
     * Hears every ad listener and records what it heard.
     */
    private static class Recorder implements PlusXBannerAd.PlusXBannerLoadListener,
            PlusXBannerAd.PlusXBannerInteractionListener,
            PlusXInterstitialAd.PlusXInterstitialAdLoadListener,
            PlusXInterstitialAd.PlusXInterstitialAdInteractionListener,
            PlusXRewardVideoAd.PlusXRewardVideoLoadListener,
            PlusXRewardVideoAd.PlusXRewardVideoInteractionListener {
        /**
         * Several interfaces share method names such as onAdLoadSuccess and onAdShow, so one
         * method serves all of them, and events from different ad types can't be told apart by
         * name. Callbacks a test doesn't expect still record a name, so they show up when an
         * assertion fails.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onBannerAdLoadSuccess() {
            events.add("loadSuccess");
        }

        @Override
        public void onAdLoadSuccess() {
            events.add("loadSuccess");
        }

        @Override
        public void onAdLoadFailed(int errCode, String errMsg) {
            events.add("loadFailed");
        }

        @Override
        public void onAdShow() {
            events.add("show");
        }

        @Override
        public void onAdClick() {
            events.add("click");
        }

        @Override
        public void onAdDismiss() {
            events.add("dismiss");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdDismissed() {
            events.add("dismissed");
        }

        @Override
        public void onRenderSuccess() {
            events.add("renderSuccess");
        }

        @Override
        public void onRenderFail(int errCode, String errMsg) {
            events.add("renderFail");
        }

        @Override
        public void onAdFailed(String message) {
            events.add("failed");
        }

        @Override
        public void onAdPresent() {
            events.add("present");
        }

        @Override
        public void onAdReward() {
            events.add("reward");
        }

        @Override
        public void onAdVideoSkipped() {
            events.add("skipped");
        }

        @Override
        public void onVideoComplete() {
            events.add("videoComplete");
        }
    }
}
