/*
 * Starts MainActivity with an empty temporary media folder, lets it settle, and finds the AdView
 * banners by walking the window's view tree. It checks that the banners stay empty, that two lines
 * are logged under "Ads" and that the activity is still running. It then calls the library's rate
 * prompt to show that only the fifth call opens a dialog and that a sixth call does not replace
 * it.
 */
package converter.mp3.fastconverter.utils.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.appsflyer.adx.custom.utils.AppUtils;
import com.garvivo.android.gms.ads.AdView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import converter.mp3.fastconverter.AppHarness;
import converter.mp3.fastconverter.mainView.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainScreenAdsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The main screen's tabs each load a banner: the ads SDK reports that no ad can load, nobody
     * listens, the banners stay empty and the screen goes on. The library's rate prompt, called
     * on each main screen start, asks on the fifth call only.
     */
    @Test
    public void bannersLoadQuietlyAndTheRatePromptAsksOnTheFifthCall() throws Exception {
        // The media folder and permissions are set before the activity starts, so the main screen
        // opens on an empty list.
        AppHarness.useMediaFolder(folder.getRoot());
        AppHarness.grantDeclaredPermissions();
        MainActivity main = (MainActivity) AppHarness.startActivity(
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Several idles let posted work, including the ad loads, run before the checks.
        for (int i = 0; i < 5; i++) {
            AppHarness.idle();
        }

        List<AdView> banners = new ArrayList<>();
        collectBanners(main.getWindow().getDecorView(), banners);
        assertEquals(2, banners.size());
        for (AdView banner : banners) {
            assertEquals(0, banner.getChildCount());
        }
        assertEquals(2, ShadowLog.getLogsForTag("Ads").size());
        assertFalse(main.isFinishing());

        // the launch made the first call
        for (int call = 2; call <= 4; call++) {
            AppUtils.showRate(main);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        AppUtils.showRate(main);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        assertEquals("Enjoying Video to MP3? Please rate it on Google Play.",
                shadowOf(prompt).getMessage().toString());
        // A sixth call leaves the same dialog as the latest one, so no new prompt is opened.
        AppUtils.showRate(main);
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    /**
     * Depth first; the children of an AdView are not searched, so nested banners count once.
     */
    private static void collectBanners(View view, List<AdView> banners) {
        if (view instanceof AdView) {
            banners.add((AdView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBanners(((ViewGroup) view).getChildAt(i), banners);
            }
        }
    }
}
