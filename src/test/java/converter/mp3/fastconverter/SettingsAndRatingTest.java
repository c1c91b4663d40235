/*
 * Walks one main screen through choosing the output folder in settings, converting into that
 * folder, and the rate dialog across two main screens. Every step goes through ListScreens and
 * AppHarness and ends by idling the main looper, so each assertion sees the app after its queued
 * work has run. save is called six times; each call opens the conversion screen for the first
 * media file and waits until that screen closes again. rateDialogs counts every rate dialog shown
 * so far in the test, so the expected counts add up over the whole run instead of resetting per
 * step.
 */
package converter.mp3.fastconverter;

import static converter.mp3.fastconverter.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.screens.conversionlist.ui.RateUsDialog;

import net.rdrei.android.dirchooser.DirectoryChooserFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * The settings screen's output folder, and the rate dialog after three conversions in a session.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndRatingTest {

    /**
     * Time in milliseconds before which the rate dialog stays hidden. The test reads it after
     * "later" and then rewrites it to a past time so the dialog becomes due again.
     */
    private static final String LATE_DATE = "converter.mp3.fastconverter.preference.LATE_DATE";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void settingsFolderAndRating() throws Exception {
        File media = tmp.newFolder("media");
        AppHarness.makeMedia(media, "clip.mp4", 2);
        AppHarness.useMediaFolder(media);
        // Music must exist under external storage before the chooser opens, or it will not be in
        // the chooser's list; mkdirs returning true also shows the folder did not exist before.
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        assertTrue(music.mkdirs());
        // Granted before launch so the splash goes on to the main screen without a permission
        // prompt.
        AppHarness.grantDeclaredPermissions();
        // The controller is kept so the same screen can later be paused and resumed, which makes
        // the list check for the rate dialog again.
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();

        // settings: the folder row opens the chooser; the chosen folder is shown and stored
        shadowOf(main).clickMenuItem(R.id.menu_settings);
        AppHarness.idle();
        // The clickable row is the parent of its title view; its second visible text is where the
        // chosen path appears later.
        View folderRow = (View) main.findViewById(R.id.choose_file_Path_title).getParent();
        folderRow.performClick();
        AppHarness.idle();
        DirectoryChooserFragment chooser = chooser(main);
        ListView folders = chooser.getView().findViewById(net.rdrei.android.dirchooser.R.id.directoryList);
        // Finds the list position of the "Music" entry; if the name were listed more than once,
        // the last position would be used.
        int index = -1;
        for (int i = 0; i < folders.getCount(); i++) {
            if ("Music".equals(folders.getItemAtPosition(i))) {
                index = i;
            }
        }
        folders.performItemClick(null, index, index);
        chooser.getView().findViewById(net.rdrei.android.dirchooser.R.id.btnConfirm).performClick();
        AppHarness.idle();
        // Confirming closes the chooser, so the fragment lookup now returns null.
        assertEquals(null, chooser(main));
        // The row shows the folder path followed by a trailing "/".
        assertEquals(music.getPath() + "/", AppHarness.visibleTexts(folderRow).get(1));
        // Leaves settings so that save can reach the tabs.
        main.onBackPressed();
        AppHarness.idle();

        // the next conversion lands there
        save(main);
        // The conversion is done when the output file in Music has content and a list row shows
        // its size in KB; waits up to 10 seconds for both.
        AppHarness.idleUntil(() -> new File(music, "clip.mp3").length() > 0 && rows(main).contains("KB"), 10_000);

        // the rate dialog when the list comes back after the third conversion, once
        save(main);
        // That was the second conversion in this session, so no rate dialog yet.
        assertEquals(0, rateDialogs());
        save(main);
        // The third conversion makes the dialog appear once when the list comes back.
        assertEquals(1, rateDialogs());
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());

        // "later": not again before the date, then back once it has passed
        rate.findViewById(R.id.tv_show_later).performClick();
        assertFalse(rate.isShowing());
        // Gap between the stored date and now; it must be over 47 hours and at most 48, so "later"
        // defers about two days with an hour of slack for elapsed test time.
        long later = preferences().getLong(LATE_DATE, 0) - System.currentTimeMillis();
        assertTrue(later > TimeUnit.HOURS.toMillis(47) && later <= TimeUnit.DAYS.toMillis(2));
        // Resuming runs the check again, but the date lies ahead, so the count stays at 1.
        controller.pause().resume();
        AppHarness.idle();
        assertEquals(1, rateDialogs());

        // A second main screen built from the same intent; three more saves here reach three
        // conversions again, yet no dialog appears while the date is in the future.
        ActivityController<MainActivity> next = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        save(next.get());
        save(next.get());
        save(next.get());
        assertEquals(1, rateDialogs());
        // Moves the date one second into the past, so the next resume shows the dialog and the
        // total becomes 2.
        preferences().edit().putLong(LATE_DATE, System.currentTimeMillis() - 1000).apply();
        next.pause().resume();
        AppHarness.idle();
        assertEquals(2, rateDialogs());

        // star 5: the store dialog, then the store page
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_star5).performClick();
        AppHarness.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).performClick();
        // The store dialog's rate button starts a VIEW intent for the app's store page.
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.videotomp3.online", store.getDataString());
    }

    /**
     * Filters every dialog shown during the test down to RateUsDialog instances, so the result can
     * only grow.
     */
    private static long rateDialogs() {
        return ShadowDialog.getShownDialogs().stream().filter(dialog -> dialog instanceof RateUsDialog).count();
    }

    /**
     * Searches the framework fragment manager, not the support one, since the chooser is an
     * android.app.Fragment; returns null when none is attached.
     */
    private static DirectoryChooserFragment chooser(MainActivity main) {
        for (android.app.Fragment fragment : main.getFragmentManager().getFragments()) {
            if (fragment instanceof DirectoryChooserFragment) {
                return (DirectoryChooserFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Opens the conversion screen for the first media file and saves there; the app returns to the
     * conversions tab
     */
    private static void save(MainActivity main) {
        ((TabLayout) main.findViewById(R.id.tl_navigation)).getTabAt(0).select();
        // With the first tab selected, waits up to 10 seconds for the media list to have rows,
        // then taps the first one.
        RecyclerView mediaFiles = main.findViewById(R.id.rv_mediafiles);
        AppHarness.idleUntil(() -> mediaFiles.getChildCount() > 0, 10_000);
        mediaFiles.getChildAt(0).performClick();
        View root = main.getWindow().getDecorView();
        String convert = main.getString(R.string.convert);
        // The conversion screen is up once a view showing the convert label exists; after that
        // button is tapped, the screen is gone when the label disappears.
        AppHarness.idleUntil(() -> AppHarness.findText(root, convert) != null, 10_000);
        AppHarness.findText(root, convert).performClick();
        AppHarness.idleUntil(() -> AppHarness.findText(root, convert) == null, 10_000);
        // One more idle lets the conversions tab come back and run its checks, such as the rate
        // dialog.
        AppHarness.idle();
    }
}
