package converter.mp3.fastconverter;

import static converter.mp3.fastconverter.ListScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.videotomp3.online.R;

import converter.mp3.fastconverter.mainView.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.regex.Pattern;

/**
 * The conversions tab: history with states, live progress and sizes; tap to open; swipe to remove
 * with the keep-or-delete prompt; outputs deleted elsewhere pruned on resume.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionListTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void conversionsTab() throws Exception {
        File media = tmp.newFolder("media");
        File clip = AppHarness.makeMedia(media, "clip.mp4", 3);
        File song = AppHarness.makeMedia(media, "song.flac", 600, "-ac", "2", "-ar", "48000", "-compression_level", "0");
        AppHarness.grantDeclaredPermissions();
        ActivityController<MainActivity> controller = launchMain();
        MainActivity main = controller.get();

        // two conversions by the engine: the short one done with its size, the long one running
        convert(clip, 3000);
        AppHarness.idleUntil(() -> rows(main).equals("[clip, 00:03, mp3, " + size("clip.mp3") + "]\n"), 10_000);
        String clipRow = "[clip, 00:03, mp3, " + size("clip.mp3") + "]\n";
        convert(song, 600_000);
        AppHarness.idleUntil(() -> rows(main).matches("\\[song, 10:00, mp3, \\d+%\\]\n" + Pattern.quote(clipRow)), 10_000);

        // removing a running conversion cancels it: no prompt, ffmpeg stops and no output appears
        swipe(main, "song");
        AppHarness.idleUntil(() -> rows(main).equals(clipRow)
                && ProcessHandle.current().children().noneMatch(ProcessHandle::isAlive), 5_000);
        AppHarness.idle();
        assertFalse(output("song.mp3").exists());
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        // tap: a view chooser for the output's content URI
        row(main, "clip").performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = view.getData();
        assertEquals("content://com.videotomp3.online.provider", uri.getScheme() + "://" + uri.getAuthority());
        assertEquals("audio/mpeg", view.getType());
        try (Cursor file = main.getContentResolver().query(uri, null, null, null, null)) {
            file.moveToFirst();
            assertEquals("clip.mp3", file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(output("clip.mp3").length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }

        // swipe, delete: row and file gone
        swipe(main, "clip");
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.accept_button).performClick();
        AppHarness.idleUntil(() -> rows(main).isEmpty(), 5_000);
        assertFalse(output("clip.mp3").exists());

        // swipe, keep, never ask again: only the row goes
        convert(clip, 3000);
        AppHarness.idleUntil(() -> rows(main).equals(clipRow), 10_000);
        swipe(main, "clip");
        prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.never_ask_again_checkbox).performClick();
        prompt.findViewById(R.id.cancel_button).performClick();
        AppHarness.idleUntil(() -> rows(main).isEmpty(), 5_000);
        assertTrue(output("clip.mp3").exists());

        // next time no prompt, the file kept as chosen
        convert(clip, 3000);
        AppHarness.idleUntil(() -> rows(main).equals("[clip (1), 00:03, mp3, " + size("clip (1).mp3") + "]\n"), 10_000);
        swipe(main, "clip (1)");
        assertEquals(prompt, ShadowDialog.getLatestDialog());
        AppHarness.idleUntil(() -> rows(main).isEmpty(), 5_000);
        assertTrue(output("clip (1).mp3").exists());

        // an output deleted outside the app: its row is pruned when the screen comes back
        convert(clip, 3000);
        AppHarness.idleUntil(() -> rows(main).equals("[clip (2), 00:03, mp3, " + size("clip (2).mp3") + "]\n"), 10_000);
        assertTrue(output("clip (2).mp3").delete());
        controller.pause().resume();
        AppHarness.idleUntil(() -> rows(main).isEmpty(), 5_000);
    }
}
