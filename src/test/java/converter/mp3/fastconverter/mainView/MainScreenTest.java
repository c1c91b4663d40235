/*
 * Checks the main screen under Robolectric: the tabs and menu, sorting the media list and keeping
 * that order, opening the conversion screen from a row or a request intent, and ignoring files
 * that are too short or missing. Before each test, setUp writes two two-second mp3 files with
 * different bitrates into a temporary folder, points the media query at that folder and grants
 * permissions. Each test launches its own activity. Loading and thumbnails finish asynchronously,
 * so waits go through idleUntil with a ten-second cap. The private helpers only read state: tagged
 * support fragments, the action bar's up flag, and the rows currently bound in a RecyclerView.
 */
package converter.mp3.fastconverter.mainView;

import static converter.mp3.fastconverter.AppHarness.findText;
import static converter.mp3.fastconverter.AppHarness.follow;
import static converter.mp3.fastconverter.AppHarness.grantDeclaredPermissions;
import static converter.mp3.fastconverter.AppHarness.idle;
import static converter.mp3.fastconverter.AppHarness.idleUntil;
import static converter.mp3.fastconverter.AppHarness.launch;
import static converter.mp3.fastconverter.AppHarness.makeMedia;
import static converter.mp3.fastconverter.AppHarness.startActivity;
import static converter.mp3.fastconverter.AppHarness.useMediaFolder;
import static converter.mp3.fastconverter.AppHarness.visibleTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.mainView.support.BaseFragment;
import converter.mp3.fastconverter.screens.conversionsettings.fragment.ConversionSettingsFragment;
import converter.mp3.fastconverter.screens.mediafileslist.fragment.MediaFilesFragment;
import converter.mp3.fastconverter.screens.mediafileslist.interfaces.MediaFilesFragmentListener;
import converter.mp3.fastconverter.screens.mediafileslist.viewmodel.MediaFilesViewModel;
import converter.mp3.fastconverter.screens.settings.impl.SettingsFragment;
import converter.mp3.fastconverter.utils.ActivityUtils;
import converter.mp3.fastconverter.utils.MediaQuery;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen as the launcher opens it: its tabs, menu and back/home handling, the media files
 * tab, and the "convert this file" request.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Extra holding the absolute path of a file to open on the conversion screen; the tests send
     * it both to the splash and straight to MainActivity.
     */
    private static final String PATH_EXTRA = "com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Folder filled by setUp; tests build expected absolute paths from it.
     */
    private File media;

    @Before
    public void setUp() throws Exception {
        media = tmp.newFolder("media");
        // name order: "a low", "B high"; bitrate order: "B high", "a low"
        makeMedia(media, "a low.mp3", 2, "-b:a", "64k");
        makeMedia(media, "B high.mp3", 2, "-b:a", "320k");
        // Makes the media tab list this folder, and grants permissions so no prompt interrupts the
        // launch.
        useMediaFolder(media);
        grantDeclaredPermissions();
    }

    @Test
    public void launchShowsBothTabsAndTheMenuOpensSettingsAndFeedback() {
        MainActivity main = launch(MainActivity.class);
        // Searching from the decor view covers the toolbar and the tab strip alike.
        View root = main.getWindow().getDecorView();
        assertNotNull(findText(root, "Media files"));
        assertNotNull(findText(root, "Converted"));
        assertEquals("Video to MP3", main.getSupportActionBar().getTitle());

        shadowOf(main).clickMenuItem(R.id.menu_settings);
        idle();
        // Settings is found by its class-name tag and must be visible; the title changes and the
        // up arrow appears.
        assertTrue(shown(main, SettingsFragment.class.getName()));
        assertEquals("Settings", main.getSupportActionBar().getTitle());
        assertTrue(arrowShown(main));

        // Back removes settings and restores the app title, and the arrow goes away.
        main.onBackPressed();
        idle();
        assertFalse(shown(main, SettingsFragment.class.getName()));
        assertEquals("Video to MP3", main.getSupportActionBar().getTitle());
        assertFalse(arrowShown(main));

        shadowOf(main).clickMenuItem(R.id.menu_feedback);
        // Feedback opens no screen in the app; it starts a SENDTO intent with a mailto address.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@videotomp3.online", mail.getDataString());
    }

    @Test
    public void mediaTabListsFilesWithThumbnailsSortedByNameThenBitrateAndKeepsTheOrder() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_mediafiles);
        // Waits until both files are bound as rows.
        idleUntil(() -> rowNames(list).size() == 2, 10_000);
        assertEquals("[a low.mp3, B high.mp3]", rowNames(list).toString());
        String row = String.join("|", visibleTexts(list.getChildAt(0)));
        // The row texts, joined with "|", must be the name, the duration as mm:ss, the format, and
        // the size with one decimal place in KB. The row itself is the failure message.
        assertTrue(row, row.matches("a low\\.mp3\\|00:02\\|mp3\\|\\d+\\.\\d KB"));
        // Glide decodes each row's file into its thumbnail
        idleUntil(() -> thumbnail(list, 0) instanceof BitmapDrawable && thumbnail(list, 1) instanceof BitmapDrawable, 10_000);

        ((Spinner) main.findViewById(R.id.spinner_sort)).setSelection(1);
        // Position 1 of the spinner is bitrate order (the later "Sort by Bitrate" check confirms
        // it), so the 320k file now comes first.
        idle();
        assertEquals("[B high.mp3, a low.mp3]", rowNames(list).toString());

        // a new main screen reads the order back
        main.finish();
        // A new main screen must read the stored order back. The extra idle after the rows appear
        // lets the sort apply before the order is checked.
        MainActivity again = launch(MainActivity.class);
        RecyclerView newList = again.findViewById(R.id.rv_mediafiles);
        idleUntil(() -> rowNames(newList).size() == 2, 10_000);
        idle();
        assertEquals("[B high.mp3, a low.mp3]", rowNames(newList).toString());
        assertNotNull(findText(again.getWindow().getDecorView(), "Sort by Bitrate"));
    }

    @Test
    public void tappingARowOpensTheConversionScreenForThatFileAndHomeReturns() {
        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_mediafiles);
        idleUntil(() -> rowNames(list).size() == 2, 10_000);

        // Under name order, row 1 is "B high.mp3".
        list.getChildAt(1).performClick();
        idle();
        // The conversion screen is found by its class-name tag, and its arguments carry the tapped
        // file's absolute path.
        Fragment settings = main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName());
        assertNotNull(settings);
        assertEquals(new File(media, "B high.mp3").getAbsolutePath(),
                settings.getArguments().getString("converter.mp3.fastconverter.extra.FILE_PATH"));
        assertEquals("B high.mp3", main.getSupportActionBar().getTitle());
        assertTrue(arrowShown(main));

        // The home item is the up arrow; it closes the conversion screen and restores the title
        // and the media list.
        shadowOf(main).clickMenuItem(android.R.id.home);
        idle();
        assertFalse(shown(main, ConversionSettingsFragment.class.getName()));
        assertEquals("Video to MP3", main.getSupportActionBar().getTitle());
        assertFalse(arrowShown(main));
        assertNotNull(findText(main.getWindow().getDecorView(), "B high.mp3"));
    }

    @Test
    public void conversionRequestOpensTheConversionScreenForItsFile() throws Exception {
        Intent request = new Intent("com.videotomp3.online.action.CONVERSION")
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName())
                .putExtra(PATH_EXTRA, new File(media, "a low.mp3").getAbsolutePath());
        // The request goes to the splash with the conversion action; follow waits up to 30 seconds
        // for the MainActivity start and builds that activity.
        MainActivity main = follow(startActivity(request), MainActivity.class, 30_000);
        idle();
        assertTrue(shown(main, ConversionSettingsFragment.class.getName()));
        assertEquals("a low.mp3", main.getSupportActionBar().getTitle());

        // turned: the screen comes back once, and back leads to the media list
        MainActivity turned = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup().recreate().get();
        // After recreation the conversion screen must be there exactly once: a back-stack count of
        // 1 shows it was restored, not added a second time.
        idle();
        assertTrue(shown(turned, ConversionSettingsFragment.class.getName()));
        assertEquals(1, turned.getSupportFragmentManager().getBackStackEntryCount());
        turned.onBackPressed();
        idle();
        assertEquals(0, turned.getSupportFragmentManager().getBackStackEntryCount());
        // After back, the media list reloads and shows the file again.
        idleUntil(() -> findText(turned.getWindow().getDecorView(), "a low.mp3") != null, 10_000);
    }

    @Test
    public void theTabsOpenOnTheChosenTabActiveAndTheMediaListLoadsOnce() {
        MainActivity main = launch(MainActivity.class);
        // Tab index 0 is passed in the arguments, then the navigation fragment replaces the main
        // content.
        NavigationFragment navigation = new NavigationFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("com.videotomp3.online.extra.EXTRA_SELECT_TAB_ON_OPEN", 0);
        navigation.setArguments(arguments);
        ActivityUtils.replaceFragment(main, navigation, false, "first tab", false);
        idle();
        for (Fragment tab : navigation.getChildFragmentManager().getFragments()) {
            // Each child tab must be active exactly when it is the media files tab.
            assertEquals(tab.toString(), tab instanceof MediaFilesFragment, ((BaseFragment) tab).isActive());
        }

        // the media list asked for at once, as a shown tab does, loads and reports once
        List<Integer> reports = new ArrayList<>();
        // A model built outside any fragment, with a listener that records each spinner report.
        MediaFilesViewModel model = new MediaFilesViewModel(main, new MediaFilesFragmentListener() {
            @Override public void onSpinnerItemSelected(int position) { reports.add(position); }
            @Override public void onFileSelected(String filePath, int duration) { }
        });
        model.onFilesRequested();
        idleUntil(() -> !reports.isEmpty(), 10_000);
        // Twenty more idles give time for any second report to arrive before the count is checked.
        for (int i = 0; i < 20; i++) {
            idle();
        }
        assertEquals(1, reports.size());
        // The one report comes with both media files loaded into the adapter.
        assertEquals(2, model.getAdapter().getItemCount());
    }

    @Test
    public void aTooShortOrMissingFileOpensOnlyTheMainScreen() throws Exception {
        // A half-second clip; the measured duration must be between 0 and 1000 ms exclusive.
        File blip = makeMedia(tmp.getRoot(), "blip.mp3", 0, "-t", "0.5");
        int blipMs = MediaQuery.getDurationMs(RuntimeEnvironment.getApplication(), blip.getPath());
        assertTrue(blipMs > 0 && blipMs < 1000);
        // Two cases, a too-short file and a path that does not exist. Each gets a MainActivity
        // started directly with the extra, and neither may open the conversion screen or change
        // the title.
        for (String path : new String[]{blip.getAbsolutePath(), new File(media, "gone.mp3").getAbsolutePath()}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra(PATH_EXTRA, path);
            MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
            idle();
            assertNull(path, main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName()));
            assertEquals("Video to MP3", main.getSupportActionBar().getTitle());
        }
    }

    /**
     * False when no fragment has the tag, and also when one exists but is not visible.
     */
    private static boolean shown(MainActivity main, String tag) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isVisible();
    }

    /**
     * The up arrow shows only while DISPLAY_HOME_AS_UP is set among the action bar's display
     * options.
     */
    private static boolean arrowShown(MainActivity main) {
        return (main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    /**
     * Drawable currently set on the row's thumbnail view; callers check only its type.
     */
    private static Object thumbnail(RecyclerView list, int row) {
        return ((ImageView) list.getChildAt(row).findViewById(R.id.iv_thumbnail)).getDrawable();
    }

    /**
     * First visible text of each bound child, which is the file name; only rows currently laid out
     * are included.
     */
    private static List<String> rowNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(visibleTexts(list.getChildAt(i)).get(0));
        }
        return names;
    }
}
