/*
 * Robolectric checks of app start. They check that the running Application is LApplication and has
 * read the ad channel from the SDK parameters. They also check that the splash starts MainActivity
 * and finishes itself, and that MainActivity's window requests hardware acceleration.
 */
package com.CytaVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import com.CytaVio.common.LApplication;
import com.CytaVio.demo.MainActivity;
import com.CytaVio.sdk.PlusXAdSdk;
import com.CytaVio.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startLoadsTheAdParameters() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof LApplication);
        // The expected value is the ad channel carried by the test build's SDK parameters, which
        // were read during application start.
        assertEquals("vivo_ad_001", PlusXAdSdk.getSdk().getAdChannelId());
    }

    @Test
    public void splashOpensTheGameActivityAndFinishes() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Drains the looper in case the splash posts its start of MainActivity.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the intent the splash tried to start instead of launching it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameActivityTurnsOnHardwareAcceleration() {
        // read after onCreate: the host sets the flag itself only once the window is shown
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();

        int flags = activity.getWindow().getAttributes().flags;
        // The AND keeps only the one flag, so any nonzero result means it is set.
        assertNotEquals(0, flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}
