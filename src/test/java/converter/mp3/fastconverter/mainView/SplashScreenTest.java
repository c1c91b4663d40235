/*
 * Follows the launch path from the ads splash to the main screen: forwarding to the app splash,
 * the storage permission answer, the default output folder and the update request. Each test
 * builds a splash activity under Robolectric. startedUntil then drains the application shadow's
 * queue of started activities until the expected class or data appears. The output folder is read
 * from the same named preferences file the app writes, under CONVERSION_DIR.
 */
package converter.mp3.fastconverter.mainView;

import static converter.mp3.fastconverter.AppHarness.grantDeclaredPermissions;
import static converter.mp3.fastconverter.AppHarness.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.appsflyer.adx.custom.ads.SplashAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The way from the launcher to the main screen: the ads splash, the output folder, the storage
 * permission and the update request.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Preference key for the output folder path; an empty value means no folder has been set.
     */
    private static final String CONVERSION_DIR = "converter.mp3.fastconverter.preference.CONVERSION_DIR";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Same file name as ListScreens.PREFS, so these reads see what the app stored.
     */
    private final SharedPreferences preferences = app.getSharedPreferences(
            "converter.mp3.fastconverter.preference.fastconverter", Context.MODE_PRIVATE);

    @Test
    public void theAdsSplashForwardsToTheAppSplashAfterTheFailedAd() throws Exception {
        grantDeclaredPermissions();
        // The ads splash is expected to start the app splash and finish itself.
        Activity splash = Robolectric.buildActivity(SplashAdsActivity.class).setup().get();
        startedUntil(SplashScreenActivity.class.getName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedStoragePermissionClosesTheSplashAndGrantedContinues() {
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // No permission is granted in this test, so setup requests storage; the asserted request
        // code is then passed back with the answer.
        SplashScreenActivity denied = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        assertEquals(1702, shadowOf(denied).getLastRequestedPermission().requestCode);
        denied.onRequestPermissionsResult(1702, storage, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial finishes the splash and leaves the folder preference empty.
        assertTrue(denied.isFinishing());
        // no output folder is chosen without storage, so the next launch tries again
        assertEquals("", preferences.getString(CONVERSION_DIR, ""));

        // A fresh splash that is granted storage creates and stores the folder, then goes on to
        // the main screen.
        SplashScreenActivity granted = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        granted.onRequestPermissionsResult(1702, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(new File(preferences.getString(CONVERSION_DIR, "")).isDirectory());
        startedUntil(MainActivity.class.getName());
        assertTrue(granted.isFinishing());
    }

    @Test
    public void theOutputFolderDefaultsToTheAppFolderOnExternalStorageOnce() throws Exception {
        grantDeclaredPermissions();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        // First launch with permissions stores "Video to MP3" under external storage and creates
        // it.
        File folder = new File(Environment.getExternalStorageDirectory(), "Video to MP3");
        assertEquals(folder.getAbsolutePath(), preferences.getString(CONVERSION_DIR, ""));
        assertTrue(folder.isDirectory());

        // A folder already stored is left as it is by later launches.
        preferences.edit().putString(CONVERSION_DIR, "/chosen/folder").apply();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        assertEquals("/chosen/folder", preferences.getString(CONVERSION_DIR, ""));
    }

    @Test
    public void anUpdateRequestOpensTheStorePageOverTheMainScreen() throws Exception {
        grantDeclaredPermissions();
        // With the "isUpdate" extra set to "true", both the main screen and the store URI must be
        // among the started activities; their order is not checked.
        Intent update = new Intent(app, SplashScreenActivity.class).putExtra("isUpdate", "true");
        Robolectric.buildActivity(SplashScreenActivity.class, update).setup();
        List<String> started = startedUntil(MainActivity.class.getName());
        assertTrue(started.toString(), started.contains("market://details?id=com.videotomp3.online"));
    }

    /**
     * Runs the main looper until an activity of the given class or with the given data is started;
     * gives the class or data of each activity started so far
     */
    private List<String> startedUntil(String classOrData) {
        ShadowApplication shadow = shadowOf(app);
        List<String> started = new ArrayList<>();
        idleUntil(() -> {
            // Each poll drains every queued intent. It records the component class, or the data
            // string for intents without a component such as the store link, and returns
            // everything seen so callers can check other entries.
            for (Intent next; (next = shadow.getNextStartedActivity()) != null; ) {
                started.add(next.getComponent() != null ? next.getComponent().getClassName() : next.getDataString());
            }
            return started.contains(classOrData);
        }, 10_000);
        return started;
    }
}
