/*
 * Runs the app's conversion scheduler against a real ffmpeg through the Robolectric application
 * instance. setUp points the app's conversion-folder preference at a temporary folder and opens a
 * second handle on the app's database file; tests use it to seed rows before startup and to read
 * states back by id. The first test resets the static initialized flag and waits for startup. It
 * checks that running and pending rows are converted again while an errored row stays, then
 * enqueues new tasks through app.controller. The second test checks the three-at-once limit, id
 * ordering, cancel, repository restore and delete, and the error path after the installed binary
 * is removed. Output checks call the ffmpeg and ffprobe commands found on the host's PATH.
 */
package converter.mp3.fastconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.github.media.ffmpeg.util.FFmpegPaths;
import com.github.synovel.MetadataArgs;

import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.conversion.task.ConversionTask;
import converter.mp3.fastconverter.database.AppDatabase;
import converter.mp3.fastconverter.utils.FileUtils;

import io.reactivex.observers.DisposableObserver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The app start and the conversion engine as FastConverter joins them: its own component, Room
 * database, scheduler and the ffmpeg binary its loader installs.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversionEngineTest {

    /**
     * JUnit creates a fresh folder for each test and deletes it afterwards, so output names like
     * clip.mp3 start free in every test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private FastConverter app;
    private File outputDir;
    private File mediaDir;
    /** A second handle on the app's database file, to store and read rows as the app left them */
    private AppDatabase stored;

    @Before
    public void setUp() throws Exception {
        // The cast holds only if the manifest's application class is FastConverter.
        app = (FastConverter) RuntimeEnvironment.getApplication();
        outputDir = temp.newFolder("output");
        mediaDir = temp.newFolder("media");
        // commit writes synchronously, so the folder is set before anything the test starts can
        // read it.
        app.getSharedPreferences("converter.mp3.fastconverter.preference.fastconverter", Context.MODE_PRIVATE).edit()
                .putString("converter.mp3.fastconverter.preference.CONVERSION_DIR", outputDir.getPath()).commit();
        // Built with the app's database file name so it sees the app's rows;
        // allowMainThreadQueries is needed because the helpers block on queries from the test
        // thread.
        stored = Room.databaseBuilder(app, AppDatabase.class, "fast_converter.db").allowMainThreadQueries().build();
    }

    @After
    public void tearDown() {
        // Each test opens its own handle in setUp, so this one is closed here.
        stored.close();
    }

    @Test
    public void startUpResumesStoredConversionsThenConvertsNewOnes() throws Exception {
        // Rows left by an earlier process: one interrupted while running, one waiting, one failed.
        File tone = AppHarness.makeMedia(mediaDir, "tone.wav", 2);
        // The running row already owns tone.mp3, as a started task would, and is expected to keep
        // that path when resumed.
        ConversionTask interrupted = storedTask(tone, ConversionTask.STATE_RUNNING, new File(outputDir, "tone.mp3"));
        ConversionTask waiting = storedTask(tone, ConversionTask.STATE_PENDING, null);
        ConversionTask failed = storedTask(tone, ConversionTask.STATE_ERROR, null);
        // Other tests in this JVM may have set it; the loader's callback of this start sets it again.
        Field initialized = FastConverter.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);

        // Up to 60 seconds for the loader to install ffmpeg and set the flag.
        AppHarness.idleUntil(FastConverter::isInitialized, 60_000);
        assertTrue("ffmpeg installed", new File(FFmpegPaths.getBinaryPath(app)).canExecute());
        // States are read from the stored rows through state(), not from the task objects, which
        // the app never sees.
        AppHarness.idleUntil(() -> state(interrupted) == ConversionTask.STATE_SUCCESS
                && state(waiting) == ConversionTask.STATE_SUCCESS, 60_000);
        assertEquals(ConversionTask.STATE_ERROR, state(failed));
        Map<Long, ConversionTask> rows = rows();
        assertEquals("the interrupted task keeps its output", new File(outputDir, "tone.mp3").getPath(),
                rows.get(interrupted.getId()).getOutputPath());
        // tone.mp3 is already taken by the interrupted row, so the waiting task gets the next free
        // name, tone (1).mp3.
        assertEquals(new File(outputDir, "tone (1).mp3").getPath(), rows.get(waiting.getId()).getOutputPath());
        // The source is 2 seconds long and has no trim beyond 0 to 2000 ms, so the full length is
        // expected.
        assertEquals(2.0, duration(new File(outputDir, "tone (1).mp3")), 0.1);

        // Two new conversions through the controller the component injected into the app: the same
        // base name, a trim range, tags, and a cover in the app's cover cache.
        File video = AppHarness.makeMedia(mediaDir, "clip.mp4", 4);
        File audio = AppHarness.makeMedia(mediaDir, "clip.wav", 4);
        File cover = makeCover();
        // Trimming from 1000 to 3000 ms of a 4-second clip gives a 2-second output, which the
        // probes below check.
        ConversionTask first = new ConversionTask(video.getPath(), "mp3", 1000, 3000, cover.getPath(),
                MetadataArgs.build("Morning tune", "The Band", "First album"));
        ConversionTask second = new ConversionTask(audio.getPath(), "mp3", 1000, 3000, null,
                MetadataArgs.build("Evening tune", null, null));
        app.controller.enqueue(first);
        app.controller.enqueue(second);
        AppHarness.idleUntil(() -> state(first) == ConversionTask.STATE_SUCCESS
                && state(second) == ConversionTask.STATE_SUCCESS, 60_000);

        // Both inputs have the base name clip, so the two share clip.mp3 and clip (1).mp3, in
        // whichever order they claimed them; hence the comparison as sets.
        assertEquals(new HashSet<>(Arrays.asList(new File(outputDir, "clip.mp3").getPath(), new File(outputDir, "clip (1).mp3").getPath())),
                new HashSet<>(Arrays.asList(first.getOutputPath(), second.getOutputPath())));
        ConversionTask firstRow = rows().get(first.getId());
        assertEquals(first.getOutputPath(), firstRow.getOutputPath());
        // The stored size text must match the formatted length of the file actually written.
        assertEquals(FileUtils.formatSize(new File(first.getOutputPath()).length()), firstRow.getSizeText());

        Map<String, String> firstProbe = probe(new File(first.getOutputPath()));
        assertEquals(2.0, Double.parseDouble(firstProbe.get("duration")), 0.1);
        assertEquals("Morning tune", firstProbe.get("TAG:title"));
        assertEquals("The Band", firstProbe.get("TAG:artist"));
        assertEquals("First album", firstProbe.get("TAG:album"));
        assertEquals("the cover is embedded", "1", firstProbe.get("DISPOSITION:attached_pic"));
        // The cover is expected to be deleted from the cache once it has been embedded.
        assertFalse("the cached cover is removed", cover.exists());
        Map<String, String> secondProbe = probe(new File(second.getOutputPath()));
        assertEquals(2.0, Double.parseDouble(secondProbe.get("duration")), 0.1);
        assertEquals("Evening tune", secondProbe.get("TAG:title"));
        assertNull(secondProbe.get("DISPOSITION:attached_pic"));

        // Both outputs are expected to have been passed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().containsAll(
                Arrays.asList(first.getOutputPath(), second.getOutputPath())));
    }

    @Test
    public void queueRunsThreeAtOnceInIdOrderCancelsRestoresAndFails() throws Exception {
        File input = AppHarness.makeMedia(mediaDir, "a.wav", 2);
        File cover = makeCover();
        List<ConversionTask> tasks = new ArrayList<>();
        // Ids 11 to 15 are set by hand, and only 12 carries a cover, so cancelling 12 can be
        // checked against the cover file.
        for (long id = 11; id <= 15; id++) {
            ConversionTask task = new ConversionTask(input.getPath(), "mp3", 0, 2000, id == 12 ? cover.getPath() : null, "");
            task.setId(id);
            tasks.add(task);
        }
        ConversionTask t11 = tasks.get(0), t12 = tasks.get(1), t13 = tasks.get(2), t14 = tasks.get(3), t15 = tasks.get(4);

        // The scheduler works on the main thread; nothing finishes before the looper runs.
        app.controller.enqueue(t11);
        app.controller.enqueue(t12);
        app.controller.enqueue(t13);
        // 15 is enqueued before 14 so the start order can be seen to follow ids rather than
        // enqueue order.
        app.controller.enqueue(t15);
        app.controller.enqueue(t14);
        // Enqueue starts tasks at once: the first three take the three slots and get output paths.
        assertRunning(t11, t12, t13);
        assertWaiting(t14, t15);
        List<Integer> progress = new ArrayList<>();
        boolean[] progressCompleted = {false};
        app.controller.updateProgress(t13, new DisposableObserver<Integer>() {
            @Override public void onNext(Integer value) { progress.add(value); }
            @Override public void onError(Throwable e) { throw new AssertionError(e); }
            @Override public void onComplete() { progressCompleted[0] = true; }
        });

        // Cancelling 12 frees a slot, and the lowest waiting id, 14, starts before cancel returns,
        // ahead of 15 even though 15 was enqueued first.
        app.controller.cancel(t12);
        assertFalse("cancel removes the cached cover", cover.exists());
        assertRunning(t14);
        assertWaiting(t15);

        AppHarness.idleUntil(() -> t11.getState() == ConversionTask.STATE_SUCCESS && t13.getState() == ConversionTask.STATE_SUCCESS
                && t14.getState() == ConversionTask.STATE_SUCCESS && t15.getState() == ConversionTask.STATE_SUCCESS, 60_000);
        // The cancelled task keeps the running state; it is never marked finished.
        assertEquals("a cancelled task does not finish", ConversionTask.STATE_RUNNING, t12.getState());
        assertFalse(ShadowMediaScannerConnection.getSavedPaths().contains(t12.getOutputPath()));
        // Five distinct paths: every task that started reserved its own name, including the
        // cancelled one.
        assertEquals(5, new HashSet<>(Arrays.asList(t11.getOutputPath(), t12.getOutputPath(), t13.getOutputPath(),
                t14.getOutputPath(), t15.getOutputPath())).size());
        assertTrue(progressCompleted[0]);
        assertFalse(progress.isEmpty());
        for (int value : progress) {
            // Values are allowed up to 101, not 100.
            assertTrue("progress " + progress, value >= 0 && value <= 101);
        }
        // The last reported value must be at least 95, so the stream ends near completion rather
        // than stalling early.
        assertTrue("progress " + progress, progress.get(progress.size() - 1) >= 95);

        // Restore: running rows go back to pending, oldest first, finished ones stay out.
        AppDatabase database = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        long running = database.conversionDao().insert(task(input, ConversionTask.STATE_RUNNING));
        long pending = database.conversionDao().insert(task(input, ConversionTask.STATE_PENDING));
        database.conversionDao().insert(task(input, ConversionTask.STATE_SUCCESS));
        List<Long> restoredIds = new ArrayList<>();
        // loadPendingTasks emits running and pending rows as pending, ordered by id; the SUCCESS
        // row is left out.
        for (ConversionTask task : new ConversionRepository(database).loadPendingTasks().toList().blockingGet()) {
            assertEquals(ConversionTask.STATE_PENDING, task.getState());
            restoredIds.add(task.getId());
        }
        assertEquals(Arrays.asList(running, pending), restoredIds);
        // Restoring also stores the pending state, so two rows now read as pending.
        assertEquals(2, database.conversionDao().getConversionsByStatus(ConversionTask.STATE_PENDING).blockingGet().size());
        // a removed row is gone once the removal completes
        ConversionTask removed = new ConversionTask(input.getPath(), "mp3", 0, 2000, null, "");
        removed.setId(pending);
        // The delete completes asynchronously; the test observer waits up to 5 seconds for it to
        // finish.
        new ConversionRepository(database).deleteTask(removed).test().awaitDone(5, TimeUnit.SECONDS).assertComplete();
        assertEquals(1, database.conversionDao().getConversionsByStatus(ConversionTask.STATE_PENDING).blockingGet().size());
        database.close();

        // ffmpeg that cannot run ends the task in the error state, stored.
        assertTrue(new File(FFmpegPaths.getBinaryPath(app)).delete());
        ConversionTask broken = new ConversionTask(input.getPath(), "mp3", 0, 2000, null, "");
        app.controller.enqueue(broken);
        // The failure must show both in the task object and in its stored row.
        AppHarness.idleUntil(() -> broken.getState() == ConversionTask.STATE_ERROR && state(broken) == ConversionTask.STATE_ERROR, 60_000);
    }

    /**
     * Running means the RUNNING state plus an output path already reserved.
     */
    private static void assertRunning(ConversionTask... tasks) {
        for (ConversionTask task : tasks) {
            assertEquals("task " + task.getId(), ConversionTask.STATE_RUNNING, task.getState());
            assertNotNull("task " + task.getId(), task.getOutputPath());
        }
    }

    /**
     * Waiting means not running and no output path reserved yet.
     */
    private static void assertWaiting(ConversionTask... tasks) {
        for (ConversionTask task : tasks) {
            assertNotEquals("task " + task.getId(), ConversionTask.STATE_RUNNING, task.getState());
            assertNull("task " + task.getId(), task.getOutputPath());
        }
    }

    /**
     * A 0 to 2000 ms range with an empty metadata string, the same as every seeded row uses.
     */
    private static ConversionTask task(File input, int state) {
        ConversionTask task = new ConversionTask(input.getPath(), "mp3", 0, 2000, null, "");
        task.setState(state);
        return task;
    }

    private ConversionTask storedTask(File input, int state, File output) throws Exception {
        ConversionTask task = task(input, state);
        if (output != null) {
            // the empty file the scheduler reserves the name with when it starts a task
            assertTrue(output.createNewFile());
            task.setOutputPath(output.getPath());
        }
        // The id returned by insert is copied into the task so later lookups through rows() and
        // state() find its row.
        task.setId(stored.conversionDao().insert(task));
        return task;
    }

    private Map<Long, ConversionTask> rows() {
        Map<Long, ConversionTask> rows = new HashMap<>();
        // Rows whose status is any of the four values passed, keyed by id.
        for (ConversionTask row : stored.conversionDao().getConversionsByStatus(0, 1, 2, 3).blockingGet()) {
            rows.put(row.getId(), row);
        }
        return rows;
    }

    private int state(ConversionTask task) {
        ConversionTask row = rows().get(task.getId());
        // A task with no stored row, e.g. one not yet inserted, reads as STATE_CREATED.
        return row == null ? ConversionTask.STATE_CREATED : row.getState();
    }

    /** A small JPEG in the app's cover cache, where covers for a conversion are kept */
    private File makeCover() throws Exception {
        // The cover sits in covers under the app's cache directory.
        File cover = new File(new File(app.getCacheDir(), "covers"), "cover.jpg");
        cover.getParentFile().mkdirs();
        // -y overwrites an existing cover.jpg; one 32x32 red frame is enough for a cover.
        run("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", "color=red:size=32x32", "-frames:v", "1", cover.getPath());
        return cover;
    }

    private static double duration(File file) throws Exception {
        return Double.parseDouble(probe(file).get("duration"));
    }

    /** ffprobe's format duration and tags and the streams' attached-picture flags, by key */
    private static Map<String, String> probe(File file) throws Exception {
        Map<String, String> values = new HashMap<>();
        // With noprint_wrappers, ffprobe prints one key=value line per entry, e.g.
        // duration=2.000000 or TAG:title=Morning tune.
        String output = run("ffprobe", "-v", "error", "-show_entries",
                "format=duration:format_tags=title,artist,album:stream_disposition=attached_pic",
                "-of", "default=noprint_wrappers=1", file.getPath());
        for (String line : output.split("\n")) {
            // The split is on the first = only, so tag values that contain = stay whole.
            String[] pair = line.split("=", 2);
            // attached_pic=0 lines are dropped, so the key is present only when some stream
            // carries a picture, and a later 0 cannot overwrite a 1.
            if (pair.length == 2 && !(pair[0].equals("DISPOSITION:attached_pic") && pair[1].equals("0"))) {
                values.put(pair[0], pair[1]);
            }
        }
        return values;
    }

    private static String run(String... command) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so the process
        // cannot block on an unread pipe.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes());
        // The command's output becomes the assertion message when the exit code is not 0.
        assertEquals(output, 0, process.waitFor());
        return output;
    }
}
