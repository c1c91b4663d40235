/*
 * Checks the ads library's unlock widgets and unlock sessions under Robolectric. The first test
 * inflates the test layout through TestLayouts, so the widgets read their attributes as they would
 * in an app, and then clicks them with no ad loaded. The other tests drive the Boolean, Integer
 * and String sessions directly and read back what they store. All sessions write into the one
 * "unlock" preferences file, and each test uses keys the others do not.
 */
package com.appsflyer.adx.ads.unlock_function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;

import com.appsflyer.adx.TestLayouts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnlockFunctionSessionTest {

    /**
     * The preferences file that every session in these tests stores its keys in.
     */
    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("unlock", Context.MODE_PRIVATE);
    }

    /**
     * The widgets as a layout places them (namespace http://red.com/ui/scheme): both start locked,
     * and with no ad loaded a click only says so and leaves them locked.
     */
    @Test
    public void inflatedWidgetsStartLockedAndStayLockedWithoutAnAd() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup layout = (ViewGroup) TestLayouts.inflate(activity, "ads_library_widgets");
        activity.setContentView(layout);
        // Children 0 and 1 are the text widget and the image widget, in the order the layout file
        // declares them; the casts throw if that order changes.
        UnlockFunctionView view = (UnlockFunctionView) layout.getChildAt(0);
        UnlockFunctionImageView image = (UnlockFunctionImageView) layout.getChildAt(1);
        // The final asserts expect neither feature key in this file once the clicks are done.
        SharedPreferences features = activity.getSharedPreferences("features", Context.MODE_PRIVATE);

        assertEquals("Unlock HD export", view.getText().toString());
        // The locked look of the image is checked by the colour of the pixel that centrePixel
        // reads.
        assertEquals(Color.parseColor("#D32F2F"), centrePixel(image));
        List<String> unlockedClicks = new ArrayList<>();
        // These listeners are set after inflation; the list is still empty at the end, which shows
        // that neither click reached them while locked.
        view.setOnClickListener(v -> unlockedClicks.add("view"));
        image.setOnClickListener(v -> unlockedClicks.add("image"));

        view.performClick();
        image.performClick();
        // Runs the main looper's pending work, so the toast exists before its text is read.
        ShadowLooper.idleMainLooper();

        assertEquals("This feature is currently not available. Please try again later !", ShadowToast.getTextOfLatestToast());
        assertEquals("Unlock HD export", view.getText().toString());
        assertEquals(Color.parseColor("#D32F2F"), centrePixel(image));
        assertTrue(unlockedClicks.isEmpty());
        assertFalse(features.contains("hd_export"));
        assertFalse(features.contains("batch_mode"));
    }

    private static int centrePixel(UnlockFunctionImageView image) {
        // Reads pixel (24, 24) of the drawn bitmap, taken here as its centre; the cast throws if
        // the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(24, 24);
    }

    @Test
    public void unlockLastsForTheSessionThenRelocks() throws InterruptedException {
        // The last argument makes an unlock last 100 ms; the 150 ms sleep below outlasts it by 50
        // ms.
        BooleanUnlockFunctionSession session = new BooleanUnlockFunctionSession(preferences(), "feature", 100);
        List<Boolean> states = new ArrayList<>();
        // The listener receives the lock state, with true meaning locked, so after the relock the
        // last entry is TRUE.
        session.addOnLockChangedListener(states::add);
        assertTrue(session.isLock());

        session.setUnlock();
        assertFalse(session.isLock());

        // the session compares the wall clock, so the time really passes
        Thread.sleep(150);
        // Advances the main looper's clock by a second so that any pending work runs before the
        // state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(session.isLock());
        assertEquals(Boolean.TRUE, states.get(states.size() - 1));
    }

    /**
     * Each session stores its own lock and unlock values; a key never written reads as the
     * default value; an unlock whose end passed while the app was closed relocks at once.
     */
    @Test
    public void sessionsStoreTheirOwnLockValues() {
        SharedPreferences preferences = preferences();
        IntegerUnlockFunctionSession ints = new IntegerUnlockFunctionSession(preferences, "int", 60_000);
        // Sets lock 5, unlock 7 and default 5: the key is unwritten, so it reads 5, which equals
        // the lock value and counts as locked.
        ints.initDefaultValue(5, 7, 5);
        assertTrue(ints.isLock());
        ints.setUnlock();
        assertEquals(7, preferences.getInt("int", 0));
        assertFalse(ints.isLock());
        ints.setLock();
        assertEquals(5, preferences.getInt("int", 0));
        assertTrue(ints.isLock());

        StringUnlockFunctionSession strings = new StringUnlockFunctionSession(preferences, "string", 60_000);
        assertTrue(strings.isLock());
        // Here the default "open" equals the unlock value, so the unwritten key reads as unlocked
        // straight away.
        strings.initDefaultValue("locked", "open", "open");
        assertFalse(strings.isLock());
        strings.setLock();
        assertEquals("locked", preferences.getString("string", null));

        // A stored false with an end time 1 ms in the past stands for an unlock that ran out while
        // the app was closed; the listener then gets only true and the stored value becomes true.
        preferences.edit().putBoolean("boolean", false)
                .putLong("boolean_end_at", System.currentTimeMillis() - 1).apply();
        BooleanUnlockFunctionSession booleans = new BooleanUnlockFunctionSession(preferences, "boolean", 60_000);
        List<Boolean> states = new ArrayList<>();
        booleans.addOnLockChangedListener(states::add);
        assertEquals(List.of(true), states);
        assertTrue(preferences.getBoolean("boolean", false));
    }
}
