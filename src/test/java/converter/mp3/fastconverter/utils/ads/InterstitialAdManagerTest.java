package converter.mp3.fastconverter.utils.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    /**
     * Three triggers, as the conversion screen's presenter gives them through AdTrigger: each
     * asks the ads SDK for an ad, each load fails later on the main thread, nothing is shown, and
     * the manager is left ready to load again.
     */
    @Test
    public void threeTriggersGiveThreeFailedLoadsAndNoShow() {
        List<Integer> failures = new ArrayList<>();
        List<String> otherEvents = new ArrayList<>();
        AdTrigger trigger = new InterstitialAdManager(RuntimeEnvironment.getApplication()) {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                assertTrue(Looper.getMainLooper().isCurrentThread());
                failures.add(errorCode);
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                otherEvents.add("loaded");
            }

            @Override
            public void onAdOpened() {
                otherEvents.add("opened");
            }
        };

        for (int i = 0; i < 3; i++) {
            trigger.onTrigger();
        }
        // the failures are posted, never reported during the load itself
        assertTrue(failures.isEmpty());
        ShadowLooper.idleMainLooper();

        assertEquals(List.of(1, 1, 1), failures);
        assertTrue(otherEvents.isEmpty());
        assertEquals(3, (int) ReflectionHelpers.getField(trigger, "triggerCount"));
        // a show attempt would have cleared it
        assertTrue((boolean) ReflectionHelpers.getField(trigger, "firstAdPending"));
        assertFalse((boolean) ReflectionHelpers.getField(trigger, "adReady"));

        trigger.onTrigger();
        ShadowLooper.idleMainLooper();
        assertEquals(4, failures.size());
    }
}
