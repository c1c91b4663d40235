/*
 * Launches the ad launcher four times, with the declared permissions granted, and records which
 * launches try the splash ad. A launch that skips the ad has already asked for
 * SplashScreenActivity and is finishing when create returns. An ad launch starts nothing until it
 * is started, resumed and idled, and then hands on as well.
 */
package com.appsflyer.adx.custom.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import converter.mp3.fastconverter.AppHarness;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashAdsActivityTest {

    /**
     * The manifest's show_ads_per is 3: launches 1 and 4 try the splash ad (title, description and
     * the countdown button show while it loads), the ad network never fills, and every launch
     * goes on to the app's SplashScreenActivity.
     */
    @Test
    public void everyThirdLaunchTriesTheSplashAdThenMovesOn() throws Exception {
        AppHarness.grantDeclaredPermissions();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<Boolean> adLaunches = new ArrayList<>();
        for (int launch = 1; launch <= 4; launch++) {
            // Only create runs here; start and resume follow only on ad launches, after the
            // loading screen has been checked.
            ActivityController<SplashAdsActivity> controller = Robolectric.buildActivity(SplashAdsActivity.class).create();
            SplashAdsActivity splash = controller.get();
            // without an ad the launcher has already moved on inside onCreate
            boolean adLaunch = !splash.isFinishing();
            adLaunches.add(adLaunch);
            if (adLaunch) {
                // Nothing has started yet, because an ad launch waits for its ad.
                assertNull(app.peekNextStartedActivity());
                View root = splash.getWindow().getDecorView();
                // "5" is the countdown button's text; visibleTexts reads it ahead of the title and
                // description because of layout order.
                assertEquals(Arrays.asList("5", "Video to MP3", "Convert media files to audio"),
                        AppHarness.visibleTexts(root));
                controller.start().resume();
                // One looper step is enough for the unfilled ad to pass on to the next activity.
                AppHarness.idle();
            }
            Intent next = app.getNextStartedActivity();
            assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        }
        // With show_ads_per 3, launches 1 and 4 try the ad and launches 2 and 3 skip it.
        assertEquals(Arrays.asList(true, false, false, true), adLaunches);
        // No extra activity start is left queued after the four launches.
        assertNull(app.getNextStartedActivity());
    }
}
