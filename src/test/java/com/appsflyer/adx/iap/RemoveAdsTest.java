package com.appsflyer.adx.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.adx.TestLayouts;
import com.appsflyer.adx.commons.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Arrays;

import converter.mp3.fastconverter.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {

    /**
     * The remove-ads button opens the purchase screen with the packs. Billing answers unpaid here,
     * so no pack is bought and the buttons stay; only a paid state (set by this test) hides them
     * and lets "Remove ads" close the screen without a new payment.
     */
    @Test
    public void nothingIsBoughtWithoutBillingAndOnlyPaidHidesTheButtons() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup layout = (ViewGroup) TestLayouts.inflate(host, "ads_library_widgets");
        host.setContentView(layout);
        RemoveAdsButton button = (RemoveAdsButton) layout.getChildAt(2);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, layout.getChildAt(3).getVisibility());

        button.performClick();
        Intent started = app.getNextStartedActivity();
        assertEquals(RemoveAdsActivity.class.getName(), started.getComponent().getClassName());
        Activity screen = AppHarness.startActivity(started);
        View root = screen.getWindow().getDecorView();
        assertEquals(Arrays.asList("Remove ads", "Google Play billing is not available on this device.",
                "Remove ads", "VIP lifetime", "VIP monthly", "VIP week"), AppHarness.visibleTexts(root));
        for (String pack : Arrays.asList("VIP lifetime", "VIP monthly", "VIP week")) {
            clickButton(root, pack);
        }
        clickButton(root, "Remove ads");
        AppHarness.idle();

        assertNull(app.getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertFalse(AppConfig.getInstance(host).isRemoveAds());
        assertEquals(View.VISIBLE, new RemoveAdsButton(host).getVisibility());

        // the paid state, set only here among the tests
        AppConfig.getInstance(host).setRemoveAds(true);
        assertEquals(View.GONE, new RemoveAdsButton(host).getVisibility());
        assertEquals(View.GONE, new RemoveAdsImageButton(host).getVisibility());
        clickButton(root, "Remove ads");
        assertTrue(screen.isFinishing());
        assertEquals(View.GONE, button.getVisibility());
    }

    /**
     * A button of the purchase screen (its title is a text view with the first button's text)
     */
    private static void clickButton(View root, String text) {
        ViewGroup column = (ViewGroup) ((ViewGroup) root.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            View child = column.getChildAt(i);
            if (child instanceof android.widget.Button && text.contentEquals(((android.widget.Button) child).getText())) {
                child.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }
}
