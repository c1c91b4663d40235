/*
 * Checks how FFmpegCommand builds its arguments and how it runs them. The first test builds
 * commands and compares the whole argument array, which args reads from the private field by
 * reflection. The other two tests run the real ffmpeg binary on files made by AppHarness, idling
 * the main looper until the listener reports. On success the result is expected at the output path
 * with no file left in the external cache; on failure the listener is expected to get exactly one
 * error.
 */
package com.github.synovel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.github.evberex.ProgressListener;
import com.github.media.ffmpeg.util.FFmpegPaths;

import converter.mp3.fastconverter.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FFmpegCommandTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void builderMakesTheFfmpegArguments() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String ffmpeg = FFmpegPaths.getBinaryPath(context);
        String cache = context.getExternalCacheDir().getAbsolutePath();

        // Video to audio: the tag lines, the cut as start and length in seconds, the mp3 encoder,
        // and a temp file in the cache named like the output.
        FFmpegCommand toMp3 = new FFmpegCommand.Builder(context).setStartTime(1).setEndTime(3)
                .setInputPath("/media/clip.mp4").setOutputPath("/music/clip (1).mp3")
                .setExtraArgs(MetadataArgs.build("A long title", "Artist", "Album")).build();
        // Start 1 and end 3 become -ss 1 and a length of -t 2, the difference between them; the
        // output's folder is swapped for the cache folder, and the file name, spaces included, is
        // kept.
        assertArrayEquals(new String[]{ffmpeg, "-y", "-i", "/media/clip.mp4",
                "-metadata", "title=A long title", "-metadata", "artist=Artist", "-metadata", "album=Album",
                "-ss", "1", "-t", "2", "-vn", "-c:a", "libshine", "-b", "320k", cache + "/clip (1).mp3"}, args(toMp3));

        // No cut: the streams are copied; mkv to avi also converts the H.264 stream format.
        FFmpegCommand toAvi = new FFmpegCommand.Builder(context).setInputPath("/media/film.mkv")
                .setOutputPath("/movies/film.avi").setExtraArgs("").build();
        // An empty extra-args string adds nothing, just as null does in the cases below.
        assertArrayEquals(new String[]{ffmpeg, "-y", "-i", "/media/film.mkv", "-c", "copy",
                "-bsf:v", "h264_mp4toannexb", cache + "/film.avi"}, args(toAvi));

        // The same audio format is copied too; an end before the start is no cut.
        FFmpegCommand sameFormat = new FFmpegCommand.Builder(context).setStartTime(5).setEndTime(3)
                .setInputPath("/media/song.mp3").setOutputPath("/music/song.mp3").setExtraArgs(null).build();
        // An end of 3 before a start of 5 gives neither -ss nor -t, and an mp3 going to mp3 is
        // copied unchanged.
        assertArrayEquals(new String[]{ffmpeg, "-y", "-i", "/media/song.mp3", "-c", "copy", cache + "/song.mp3"},
                args(sameFormat));

        // An m4a output takes the AAC encoder.
        FFmpegCommand toM4a = new FFmpegCommand.Builder(context).setInputPath("/media/song.mp3")
                .setOutputPath("/music/song.m4a").setExtraArgs(null).build();
        // The input is copied only when it has the same format as the output; mp3 to m4a
        // re-encodes.
        assertArrayEquals(new String[]{ffmpeg, "-y", "-i", "/media/song.mp3", "-vn", "-c:a", "aac", "-b", "320k",
                cache + "/song.m4a"}, args(toM4a));
    }

    @Test
    public void coverThatCannotBeEmbeddedLeavesTheConvertedFile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two seconds of picture and tone, made by the real ffmpeg.
        File input = AppHarness.makeMedia(temp.getRoot(), "clip.mp4", 2);
        // newFile creates an empty file, and that empty file serves as the cover that cannot be
        // embedded.
        File cover = temp.newFile("cover.jpg");
        File output = new File(temp.newFolder("movies"), "clip.mkv");
        // A start with no end is no cut: the progress total comes from ffmpeg's "Duration:".
        FFmpegCommand command = new FFmpegCommand.Builder(context).setStartTime(1).setInputPath(input.getPath())
                .setOutputPath(output.getPath()).setMetadataFile(cover.getPath()).setExtraArgs("").build();
        String[] reported = new String[2];
        List<String> progress = new ArrayList<>();
        command.setListener(new ProgressListener() {
            @Override public void onCancelled() { }
            @Override public void onProgress(int percentage) {
                // Records which thread reported the progress value, so the assert can require the
                // main looper.
                progress.add(percentage + (Looper.myLooper() == Looper.getMainLooper() ? " on main" : " off main"));
            }
            @Override public void onFinished(String path) { reported[0] = path; }
            @Override public void onError(String message) { reported[1] = message; }
        });

        command.start();
        AppHarness.idleUntil(() -> reported[0] != null || reported[1] != null, 60_000);

        assertEquals(output.getPath(), reported[0]);
        assertNull(reported[1]);
        assertTrue(output.length() > 0);
        // The temp file in the cache, named like the output, has to be gone once the result is at
        // its output path.
        assertFalse(new File(context.getExternalCacheDir(), "clip.mkv").exists());
        assertFalse(progress.isEmpty());
        for (String value : progress) {
            // Every value has to be a 1 to 3 digit percentage reported on the main looper.
            assertTrue("progress " + progress, value.matches("\\d{1,3} on main"));
        }
    }

    @Test
    public void aRunThatFailsIsOneErrorAndLeavesNoOutput() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File output = new File(temp.newFolder("music"), "broken.mp3");
        for (int run = 0; run < 2; run++) {
            // first ffmpeg cannot read the input, then ffmpeg itself cannot be started
            if (run == 1) {
                // assertTrue also proves that the binary existed before it was deleted.
                assertTrue(new File(FFmpegPaths.getBinaryPath(context)).delete());
            }
            // A new empty temp file serves as the input that ffmpeg cannot read.
            FFmpegCommand command = new FFmpegCommand.Builder(context).setInputPath(temp.newFile().getPath())
                    .setOutputPath(output.getPath()).setExtraArgs("").build();
            String[] logged = new String[1];
            List<String> errors = new ArrayList<>();
            command.setListener(new ProgressListener() {
                @Override public void onCancelled() { }
                @Override public void onProgress(int percentage) { }
                @Override public void onFinished(String path) { logged[0] = path; }
                @Override public void onError(String message) { errors.add(message); }
            });

            command.start();
            AppHarness.idleUntil(() -> logged[0] != null || !errors.isEmpty(), 60_000);
            // Ten more steps of 20 ms real time each give a late second error or a finish time to
            // show up before the counts are checked.
            for (int i = 0; i < 10; i++) {
                AppHarness.idle();
            }

            assertNull(logged[0]);
            // Exactly one error per run; the message goes into the failure text when the count is
            // wrong.
            assertEquals(errors.toString(), 1, errors.size());
            assertFalse(output.exists());
            assertFalse(new File(context.getExternalCacheDir(), "broken.mp3").exists());
        }
    }

    private static String[] args(FFmpegCommand command) throws Exception {
        // Depends on the private field name "command"; renaming that field breaks every assert
        // that uses args.
        Field field = FFmpegCommand.class.getDeclaredField("command");
        field.setAccessible(true);
        return (String[]) field.get(command);
    }
}
