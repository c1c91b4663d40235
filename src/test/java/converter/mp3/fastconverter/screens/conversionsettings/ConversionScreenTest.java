/*
 * Robolectric tests that drive the conversion settings screen from start to finish. The first test
 * opens the screen from the media list. The second opens it from a conversion intent sent through
 * the splash activity. Both check tag autofill, the timeline trim, the format spinner and the tag
 * section, and the first also covers the cover, save folder, saving into the queue and the output
 * file that ffprobe reads. The FrameRetriever shadow, registered through @Config, fills the static
 * framesAsked list, so setUp clears it before each test. Helpers read the fragment's private
 * binding and the Dagger component's database provider by reflection.
 */
package converter.mp3.fastconverter.screens.conversionsettings;

import static converter.mp3.fastconverter.AppHarness.follow;
import static converter.mp3.fastconverter.AppHarness.grantDeclaredPermissions;
import static converter.mp3.fastconverter.AppHarness.idle;
import static converter.mp3.fastconverter.AppHarness.idleUntil;
import static converter.mp3.fastconverter.AppHarness.launch;
import static converter.mp3.fastconverter.AppHarness.makeMedia;
import static converter.mp3.fastconverter.AppHarness.startActivity;
import static converter.mp3.fastconverter.AppHarness.useMediaFolder;
import static converter.mp3.fastconverter.AppHarness.visibleTexts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.synovel.MetadataArgs;
import com.videotomp3.online.R;

import converter.mp3.fastconverter.FastConverter;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.database.AppDatabase;
import converter.mp3.fastconverter.databinding.ConversionSettingsFragmentBinding;
import converter.mp3.fastconverter.injection.DaggerAppComponent;
import converter.mp3.fastconverter.mainView.MainActivity;
import converter.mp3.fastconverter.mainView.SplashScreenActivity;
import converter.mp3.fastconverter.screens.conversionsettings.fragment.ConversionSettingsFragment;
import converter.mp3.playerwithtimeline.TimeLinePlayer;
import converter.mp3.playerwithtimeline.view.RangeSeekBarView;

import io.reactivex.schedulers.Schedulers;

import net.rdrei.android.dirchooser.DirectoryChooserFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * The conversion screen as the app opens it, with the Last.fm stand-in answering (LastFmPlugin):
 * autofill, preview, trim, format, tags, cover, save folder, and saving into the queue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConversionScreenTest.FrameRetriever.class)
public class ConversionScreenTest {

    /** Times (µs) the timeline asked the device's frame decoder for */
    static final List<Long> framesAsked = Collections.synchronizedList(new ArrayList<>());

    /**
     * Each test gets fresh folders for the media, the output folder and the picked cover, all
     * removed after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File media;

    /**
     * framesAsked is static and shared by both tests, so it is cleared first; otherwise a later
     * wait for a frame time could pass on an earlier test's requests.
     */
    @Before
    public void setUp() throws Exception {
        framesAsked.clear();
        media = tmp.newFolder("media");
        // The folder is created before it is handed to the harness, so the app's media listing
        // starts from an empty folder that each test then fills.
        useMediaFolder(media);
        grantDeclaredPermissions();
    }

    @Test
    public void lastFmFillsTheTagsThenTheEditedConversionIsQueuedAndConverted() throws Exception {
        // The length 4 is what the later checks count on: a last frame at 4_000_000 µs and a trim
        // range of four seconds split into quarters of one second.
        File video = makeMedia(media, "Daft Punk - Get Lucky (Official Video).mp4", 4);
        File out = tmp.newFolder("out");
        File music = new File(out, "music");
        // mkdir returns false if the folder already exists, so this also proves "music" is new. It
        // has to exist before the folder chooser lists the contents of out.
        assertTrue(music.mkdir());
        // Stores the conversion folder before launch so the save section and the folder chooser
        // start on out; commit writes synchronously, so the value is in place when the activity
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("converter.mp3.fastconverter.preference.fastconverter", Context.MODE_PRIVATE)
                .edit().putString("converter.mp3.fastconverter.preference.CONVERSION_DIR", out.getPath()).commit();

        MainActivity main = launch(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.rv_mediafiles);
        // The list fills in the background; exactly one row means the file made above is listed,
        // and clicking it opens the settings fragment.
        idleUntil(() -> list.getChildCount() == 1, 10_000);
        list.getChildAt(0).performClick();
        ConversionSettingsFragmentBinding screen = binding(main);

        // Last.fm: the cleaned title "Daft Punk - Get Lucky" finds the track, its album and cover
        idleUntil(() -> screen.editInfoLayout.loadingProgress.getVisibility() == View.GONE, 10_000);
        assertEquals("Get Lucky", text(screen.editInfoLayout.titleEditText));
        assertEquals("Daft Punk", text(screen.editInfoLayout.artistEditText));
        assertEquals("Random Access Memories", text(screen.editInfoLayout.albumEditText));
        // The picture is a path the app wrote, so it is compared with the stub cover by content
        // rather than by path.
        String lastFmCover = screen.editInfoLayout.getViewModel().getPicture();
        assertArrayEquals(Files.readAllBytes(new File("stubs/fm/last/ws/cover_gold.png").toPath()),
                Files.readAllBytes(new File(lastFmCover).toPath()));
        assertNotNull(screen.editInfoLayout.pictureView.getDrawable());

        // sections start closed; the cut section opens on its timeline, which asks for frames over the file's length
        assertEquals(View.GONE, screen.cutVideoLayout.expandableLayout.getVisibility());
        screen.cutVideoLayout.cutHolder.performClick();
        // A request for 4_000_000 µs, the file's last moment, shows the timeline has asked for
        // frames all the way to the end.
        idleUntil(() -> framesAsked.contains(4_000_000L), 5_000);
        assertEquals(View.VISIBLE, screen.cutVideoLayout.expandableLayout.getVisibility());
        assertEquals(R.drawable.ic_expand_less, endIcon(screen.cutVideoLayout.cutHolder));
        // Frames are evenly spaced and the first sits one step in: with 8 requests, the step is
        // 4_000_000 / 8 = 500_000, so the first frame asked is at 500_000 µs and the last at
        // 4_000_000.
        assertEquals("frames spread over the file", 4_000_000L / framesAsked.size(), (long) framesAsked.get(0));
        TimeLinePlayer player = screen.cutVideoLayout.timelineView;
        assertTrue(player.getEndPosition() > 0);
        assertEquals("the range spans the clip", player.getEndPosition() - player.getStartPosition(), player.getRangeDuration());
        // taken off the screen and put back at the same size, the timeline draws and loads its frames again
        View timeline = main.findViewById(R.id.timeLineView);
        ViewGroup parent = (ViewGroup) timeline.getParent();
        int index = parent.indexOfChild(timeline);
        // Cleared so that the wait below only sees requests made after the view is put back.
        framesAsked.clear();
        parent.removeView(timeline);
        parent.addView(timeline, index);
        idle();
        // Draws the view onto a bitmap of its own size; the frame reload is awaited after this
        // draw.
        timeline.draw(new Canvas(Bitmap.createBitmap(timeline.getWidth(), timeline.getHeight(), Bitmap.Config.ARGB_8888)));
        idleUntil(() -> framesAsked.contains(4_000_000L), 5_000);
        // Child 1 of the preview container is the audio sign, which stays hidden for video input.
        assertEquals(View.GONE, screen.previewContainer.getChildAt(1).getVisibility());

        RangeSeekBarView range = main.findViewById(R.id.timeLineBar);
        // The track a thumb can travel is the bar width minus one thumb, split into four. On the
        // four-second clip, one quarter is one second: with a width of 1000 and a thumb of 40, a
        // quarter is 240 px. Moving the start right and the end left by a quarter gives 00:01, a
        // 00:02 duration and 00:03.
        float quarter = (range.getWidth() - range.getThumbs().get(0).getWidth()) / 4f;
        drag(range, range.getThumbs().get(0).getPosition(), range.getThumbs().get(0).getPosition() + quarter);
        drag(range, range.getThumbs().get(1).getPosition(), range.getThumbs().get(1).getPosition() - quarter);
        idle();
        assertEquals(Arrays.asList("00:01", "00:02", "00:03"), cutTexts(screen));

        // format: M4A chosen; its row goes last, where the adapter keeps the choice
        Spinner formats = screen.formatSpinner;
        formats.setSelection(items(formats).indexOf("M4A"));
        idle();
        // The chosen format moves to the end of the list, so M4A now comes last after the other
        // video-input formats.
        assertEquals(Arrays.asList("WAV", "MKV", "MP4", "AVI", "MP3", "M4A"), items(formats));
        assertEquals("M4A", formats.getSelectedItem());

        // tags: the edited title goes back to the screen's state
        screen.editInfoLayout.editHolder.performClick();
        idle();
        screen.editInfoLayout.titleEditText.setText("Get Lucky (Radio Edit)");

        // cover: the Last.fm one removed, then one picked from the gallery
        screen.editInfoLayout.clearPictureButton.performClick();
        idle();
        assertEquals(null, screen.editInfoLayout.pictureView.getDrawable());
        // Clearing the picture also deletes the autofilled cover file from disk.
        assertFalse(new File(lastFmCover).exists());
        File picked = tmp.newFile("picked.png");
        Files.write(picked.toPath(), Files.readAllBytes(new File("stubs/fm/last/ws/cover_blue.png").toPath()));
        screen.editInfoLayout.pickPictureButton.performClick();
        // The pick starts a chooser; the GET_CONTENT intent itself travels inside its
        // EXTRA_INTENT.
        ShadowActivity.IntentForResult chooser = shadowOf(main).getNextStartedActivityForResult();
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Answers the chooser with the picked file's URI. The picture is set only after later
        // work, hence the wait, and the resulting path holds the same bytes as the picked file.
        shadowOf(main).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleUntil(() -> screen.editInfoLayout.getViewModel().getPicture() != null, 5_000);
        String cover = screen.editInfoLayout.getViewModel().getPicture();
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(new File(cover).toPath()));
        assertNotNull(screen.editInfoLayout.pictureView.getDrawable());

        // save folder: the chooser opens on the stored folder; "music" inside it is confirmed
        screen.saveAsLayout.saveAsHolder.performClick();
        idle();
        assertEquals(R.drawable.ic_expand_less, endIcon(screen.saveAsLayout.saveAsHolder));
        assertEquals(out.getPath(), text(screen.saveAsLayout.folderText));
        screen.saveAsLayout.chooseFolderButton.performClick();
        idle();
        // The directory chooser is a framework fragment, so it is found through getFragmentManager
        // rather than the support manager, by type.
        DirectoryChooserFragment folders = (DirectoryChooserFragment) main.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DirectoryChooserFragment).findFirst().get();
        // Row 0 is "music", the only folder inside out, so clicking it enters that folder before
        // confirming.
        shadowOf((ListView) folders.getView().findViewById(net.rdrei.android.dirchooser.R.id.directoryList)).performItemClick(0);
        idle();
        folders.getView().findViewById(net.rdrei.android.dirchooser.R.id.btnConfirm).performClick();
        idle();
        assertEquals(music.getPath(), text(screen.saveAsLayout.folderText));

        // save: one stored task with those values, and the conversions tab in front
        screen.saveButton.performClick();
        idle();
        // Page 1 is the conversions tab. The settings fragment is gone once the save has gone
        // through.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName()) == null);
        List<ConversionTask> tasks = storedTasks();
        assertEquals(1, tasks.size());
        ConversionTask task = tasks.get(0);
        assertEquals(video.getPath(), task.getInputPath());
        assertEquals("m4a", task.getFormat());
        // 1000 ms and 3000 ms are the quarter-trimmed range of the four-second file.
        assertEquals(1000, task.getStartMs());
        assertEquals(3000, task.getEndMs());
        assertEquals(cover, task.getCoverPath());
        assertEquals(MetadataArgs.build("Get Lucky (Radio Edit)", "Daft Punk", "Random Access Memories"), task.getExtraArgs());

        // the engine converts it into the chosen folder
        idleUntil(() -> storedTasks().get(0).getState() == ConversionTask.STATE_SUCCESS, 30_000);
        // The output keeps the input's base name with the chosen format's extension, inside the
        // folder picked above.
        File output = new File(music, "Daft Punk - Get Lucky (Official Video).m4a");
        assertEquals(output.getPath(), storedTasks().get(0).getOutputPath());
        Map<String, String> probe = probe(output);
        // A duration of 2.0 s ± 0.1 s matches the 3000 − 1000 ms range that was kept.
        assertEquals(2.0, Double.parseDouble(probe.get("duration")), 0.1);
        assertEquals("Get Lucky (Radio Edit)", probe.get("TAG:title"));
        assertEquals("Daft Punk", probe.get("TAG:artist"));
        assertEquals("Random Access Memories", probe.get("TAG:album"));
        // An entry of "1" means some stream is marked as an attached picture, which is how the
        // cover is embedded; probe drops the "=0" entries so they cannot hide it.
        assertEquals("1", probe.get("DISPOSITION:attached_pic"));
    }

    @Test
    public void unknownTitleKeepsTheFileNamePreviewPlaysWithinTheRangeAndTagsNeedMp3OrM4a() throws Exception {
        File song = makeMedia(media, "Nobody - Unknown Song (Lyrics).mp3", 4);
        // A conversion request aimed at the splash activity with the file's path. follow waits up
        // to 30 s for MainActivity to start from it.
        Intent request = new Intent("com.videotomp3.online.action.CONVERSION")
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName())
                .putExtra("com.videotomp3.online.extra.EXTRA_CONVERT_FILE_PATH", song.getPath());
        MainActivity main = follow(startActivity(request), MainActivity.class, 30_000);
        ConversionSettingsFragmentBinding screen = binding(main);

        // Last.fm has no such track: the fields keep what the file name gave
        idleUntil(() -> screen.editInfoLayout.loadingProgress.getVisibility() == View.GONE, 10_000);
        // The title is the file name without its extension and the "(Lyrics)" suffix; no match
        // leaves the artist, album and cover empty.
        assertEquals("Nobody - Unknown Song", text(screen.editInfoLayout.titleEditText));
        assertEquals("", text(screen.editInfoLayout.artistEditText));
        assertEquals("", text(screen.editInfoLayout.albumEditText));
        assertEquals(null, screen.editInfoLayout.getViewModel().getPicture());

        // preview: play, the seek bar follows, a seek moves the player, the range end rewinds and pauses
        assertEquals(View.VISIBLE, screen.playerView.getVisibility());
        assertEquals("the audio sign over the player", View.VISIBLE, screen.previewContainer.getChildAt(1).getVisibility());
        // The seek bar counts whole seconds, so its maximum equals the four-second range.
        assertEquals(4, screen.seekBar.getMax());
        assertEquals(R.drawable.ic_play_rounded, shadowOf(screen.thumbnailView.getDrawable()).getCreatedFromResId());
        screen.thumbnailView.performClick();
        idle();
        assertTrue(screen.playerView.isPlaying());
        assertEquals(R.drawable.ic_pause_rounded, shadowOf(screen.thumbnailView.getDrawable()).getCreatedFromResId());
        idleUntil(() -> screen.seekBar.getProgress() >= 1, 5_000);
        int second = screen.seekBar.getProgress();
        screen.seekBar.requestFocus();
        // One step to the right moves the player one second past the progress read: from second 1,
        // the position becomes 2000 ms.
        screen.seekBar.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals((second + 1) * 1000, screen.playerView.getCurrentPosition());
        // Playback runs to the end of the range, here the whole file, then rewinds to 0, pauses
        // and shows the play icon again.
        idleUntil(() -> !screen.playerView.isPlaying(), 5_000);
        assertEquals(0, screen.playerView.getCurrentPosition());
        assertEquals(R.drawable.ic_play_rounded, shadowOf(screen.thumbnailView.getDrawable()).getCreatedFromResId());

        // range: the thumbs stop at the ends; the end pushed onto the start keeps one second
        screen.cutVideoLayout.cutHolder.performClick();
        idle();
        RangeSeekBarView range = main.findViewById(R.id.timeLineBar);
        float quarter = (range.getWidth() - range.getThumbs().get(0).getWidth()) / 4f;
        drag(range, range.getThumbs().get(0).getPosition(), range.getThumbs().get(0).getPosition() + quarter);
        drag(range, range.getThumbs().get(1).getPosition(), range.getThumbs().get(1).getPosition() - quarter);
        idle();
        assertEquals(Arrays.asList("00:01", "00:02", "00:03"), cutTexts(screen));
        // Drags past both edges (−50 px and width + 50 px); the thumbs stop at 00:00 and 00:04.
        drag(range, range.getThumbs().get(0).getPosition(), -50);
        drag(range, range.getThumbs().get(1).getPosition(), range.getWidth() + 50);
        idle();
        assertEquals(Arrays.asList("00:00", "00:04", "00:04"), cutTexts(screen));
        // held on the start, the end reads one second; let go, the bar keeps one second between the thumbs
        float end = range.getThumbs().get(1).getPosition();
        float start = range.getThumbs().get(0).getPosition();
        // The end thumb is pressed and moved onto the start. The range stays one second long while
        // held and after the finger lifts.
        touch(range, MotionEvent.ACTION_DOWN, end);
        touch(range, MotionEvent.ACTION_MOVE, start);
        idle();
        assertEquals(Arrays.asList("00:00", "00:01", "00:01"), cutTexts(screen));
        touch(range, MotionEvent.ACTION_UP, start);
        idle();
        assertEquals(Arrays.asList("00:00", "00:01", "00:01"), cutTexts(screen));
        // The seek bar maximum follows the range length, now one second.
        assertEquals(1, screen.seekBar.getMax());

        // format: audio input offers audio formats; WAV closes and locks the tag section, MP3 opens it again
        Spinner formats = screen.formatSpinner;
        // Audio input offers only the three audio formats.
        assertEquals(Arrays.asList("M4A", "WAV", "MP3"), items(formats));
        screen.editInfoLayout.editHolder.performClick();
        idle();
        assertEquals(View.VISIBLE, screen.editInfoLayout.expandableLayout.getVisibility());
        formats.setSelection(items(formats).indexOf("WAV"));
        idle();
        assertEquals(Arrays.asList("M4A", "MP3", "WAV"), items(formats));
        // Only the chosen row, now last at index 2, shows its arrow in the dropdown.
        for (int i = 0; i < 3; i++) {
            View row = formats.getAdapter().getDropDownView(i, null, formats);
            assertEquals(i == 2 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.format_arrow).getVisibility());
        }
        // WAV closes the tag section and disables its header, so the click below leaves it closed.
        assertEquals(View.GONE, screen.editInfoLayout.expandableLayout.getVisibility());
        assertFalse(screen.editInfoLayout.editHolder.isEnabled());
        screen.editInfoLayout.editHolder.performClick();
        idle();
        assertEquals(View.GONE, screen.editInfoLayout.expandableLayout.getVisibility());
        formats.setSelection(items(formats).indexOf("MP3"));
        idle();
        assertTrue(screen.editInfoLayout.editHolder.isEnabled());
        screen.editInfoLayout.editHolder.performClick();
        idle();
        assertEquals(View.VISIBLE, screen.editInfoLayout.expandableLayout.getVisibility());
        assertEquals(R.drawable.ic_expand_less, endIcon(screen.editInfoLayout.editHolder));

        // save after the file went away: an error, the screen closes, nothing is queued
        assertTrue(song.delete());
        screen.saveButton.performClick();
        idle();
        assertEquals("The file doesn't exist", ShadowToast.getTextOfLatestToast());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName()) == null);
        assertTrue(storedTasks().isEmpty());
    }

    /**
     * The device's frame decoder: notes the times asked for and answers a blank frame
     */
    @Implements(MediaMetadataRetriever.class)
    public static class FrameRetriever extends ShadowMediaMetadataRetriever {
        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // Records each requested time so the tests can wait on it and check the spacing.
            framesAsked.add(timeUs);
            // Returns a blank bitmap, so the timeline always gets a frame to draw.
            return Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        }
    }

    private static ConversionSettingsFragmentBinding binding(MainActivity main) throws Exception {
        // Waits up to 5 s for the fragment under its class-name tag, then idles once more so its
        // views and binding are in place before reading.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName()) != null, 5_000);
        idle();
        Object fragment = main.getSupportFragmentManager().findFragmentByTag(ConversionSettingsFragment.class.getName());
        // The binding is a private field of the fragment, read by reflection; renaming it breaks
        // this helper.
        Field binding = ConversionSettingsFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return (ConversionSettingsFragmentBinding) binding.get(fragment);
    }

    /** The rows of the app's own database, read through the database its component built */
    @SuppressWarnings("unchecked")
    private static List<ConversionTask> storedTasks() {
        try {
            // Reads the component's private database provider so the rows come from the database
            // the app writes to.
            Field database = DaggerAppComponent.class.getDeclaredField("databaseProvider");
            database.setAccessible(true);
            // All four states are asked for, so every stored task is returned whatever its state;
            // blockingGet waits for the query run on the io scheduler.
            return ((Provider<AppDatabase>) database.get(FastConverter.getComponent())).get().conversionDao()
                    .getConversionsByStatus(ConversionTask.STATE_SUCCESS, ConversionTask.STATE_ERROR,
                            ConversionTask.STATE_PENDING, ConversionTask.STATE_RUNNING)
                    .subscribeOn(Schedulers.io()).blockingGet();
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test instead of returning an empty list.
            throw new AssertionError(e);
        }
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static List<String> cutTexts(ConversionSettingsFragmentBinding screen) {
        return Arrays.asList(text(screen.cutVideoLayout.startTimeText), text(screen.cutVideoLayout.cutDurationText),
                text(screen.cutVideoLayout.endTimeText));
    }

    private static int endIcon(TextView holder) {
        // Index 2 of the relative compound drawables is the end drawable; the result is the
        // resource id it was created from.
        return shadowOf(holder.getCompoundDrawablesRelative()[2]).getCreatedFromResId();
    }

    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // Assumes the spinner adapter holds Strings; any other item type throws
            // ClassCastException.
            items.add((String) spinner.getAdapter().getItem(i));
        }
        return items;
    }

    /** A finger pressed at one x on the view, moved to another and lifted */
    private static void drag(View view, float fromX, float toX) {
        touch(view, MotionEvent.ACTION_DOWN, fromX);
        // The move through the midpoint gives the view an intermediate step: from 100 to 340 it
        // moves through 220 before reaching 340.
        touch(view, MotionEvent.ACTION_MOVE, (fromX + toX) / 2);
        touch(view, MotionEvent.ACTION_MOVE, toX);
        touch(view, MotionEvent.ACTION_UP, toX);
    }

    private static void touch(View view, int action, float x) {
        long time = SystemClock.uptimeMillis();
        // Each event has the same down and event time, and y on the view's last pixel row; x is
        // passed as given, so it may lie off the view.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, view.getHeight() - 1, 0));
    }

    /** ffprobe's format and stream entries of a file, e.g. duration, TAG:title, DISPOSITION:attached_pic */
    private static Map<String, String> probe(File file) throws Exception {
        // Needs ffprobe on the machine's path. stderr is merged into stdout, so error lines are
        // read too; only lines that contain "=" become entries.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_format", "-show_streams", file.getPath())
                .redirectErrorStream(true).start();
        Map<String, String> entries = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                // eq > 0 skips lines without a key, such as section headers. putIfAbsent keeps the
                // first value of a key across streams and format, and dropping "attached_pic=0"
                // lets a later stream's "1" be kept.
                if (eq > 0 && !line.equals("DISPOSITION:attached_pic=0")) {
                    entries.putIfAbsent(line.substring(0, eq), line.substring(eq + 1));
                }
            }
        }
        // Waits for ffprobe to exit only after all its output has been read.
        process.waitFor();
        return entries;
    }
}
