package com.appsflyer.adx.ads.unlock_function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnlockFunctionSessionTest {

    private SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("unlock", Context.MODE_PRIVATE);
    }

    @Test
    public void unlockLastsForTheSessionThenRelocks() throws InterruptedException {
        BooleanUnlockFunctionSession session = new BooleanUnlockFunctionSession(preferences(), "feature", 100);
        List<Boolean> states = new ArrayList<>();
        session.addOnLockChangedListener(states::add);
        assertTrue(session.isLock());

        session.setUnlock();
        assertFalse(session.isLock());

        // the session compares the wall clock, so the time really passes
        Thread.sleep(150);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(session.isLock());
        assertEquals(Boolean.TRUE, states.get(states.size() - 1));
    }
}
