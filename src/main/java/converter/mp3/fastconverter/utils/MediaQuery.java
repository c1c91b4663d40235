/*
 * Queries MediaStore's external files table for audio and video rows and turns each row into a
 * ConversionTask, with a bitrate worked out from size and duration. The list is kept in name order
 * or sorted by bitrate. queryMediaFiles and loadMediaFilesList wrap that same query for RxJava on
 * the io scheduler. loadFilePath copies a picked image into the cache's covers folder and returns
 * the path on the main thread. getDurationMs asks MediaMetadataRetriever for a length and falls
 * back to DurationProbe.
 */
package converter.mp3.fastconverter.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.github.alletec.DurationProbe;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import converter.mp3.fastconverter.conversion.task.ConversionTask;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads the device's audio and video files from MediaStore, media durations and picked images
 */
public final class MediaQuery {

    /**
     * The files table holds audio and video together, so one query covers both.
     */
    private static final Uri FILES_URI = MediaStore.Files.getContentUri("external");

    /**
     * queryTasks reads these columns by index: 0 name, 1 path, 2 size, 3 duration.
     */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Audio.AudioColumns.DURATION
    };

    /**
     * The two placeholders take the two values of SELECTION_ARGS, audio and video.
     */
    private static final String SELECTION = MediaStore.Files.FileColumns.MEDIA_TYPE + "=? OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?";

    private static final String[] SELECTION_ARGS = {
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO),
            String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    };

    /**
     * Case-insensitive name order is the result for sort order 0, and Collections.sort is stable,
     * so equal bitrates keep this order.
     */
    private static final String NAME_ORDER = MediaStore.MediaColumns.DISPLAY_NAME + " COLLATE NOCASE ASC";

    /**
     * The columns ConversionTask(Cursor, int) reads, in its order
     */
    private static final String[] TASK_COLUMNS = {"display_name", "path", "size", "bitrate"};

    /**
     * The same folder under the cache dir that ThumbnailDownloader writes its covers to.
     */
    private static final String COVERS_DIR = "covers";

    private MediaQuery() {
    }

    /**
     * Media length in milliseconds from MediaMetadataRetriever, or from DurationProbe when the
     * retriever gives none; 0 when unknown
     */
    public static int getDurationMs(Context context, String path) {
        String duration = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            // The retriever cannot read this file, so DurationProbe is asked below
        } finally {
            // release runs even when setDataSource failed; an error from it is ignored.
            try {
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // Nothing left to release
            }
        }

        if (duration != null) {
            try {
                // A zero, negative or non-numeric value falls through to DurationProbe.
                int durationMs = Integer.parseInt(duration.trim());
                if (durationMs > 0) {
                    return durationMs;
                }
            } catch (NumberFormatException e) {
                // Not a number, so DurationProbe is asked below
            }
        }
        // A negative probe result becomes 0.
        return (int) Math.max(0, DurationProbe.getDuration(context, path));
    }

    /**
     * Emits one task per audio or video file, in the given order (0 = name, 1 = bitrate), on the io
     * scheduler
     */
    public static Observable<ConversionTask> queryMediaFiles(Context context, int sortOrder) {
        Context appContext = context.getApplicationContext();
        // Each subscription runs the whole query once and emits the tasks one by one; without
        // observeOn they arrive on the io thread, and a query error ends in onError.
        return Observable.fromCallable(() -> queryTasks(appContext, sortOrder))
                .flatMapIterable(tasks -> tasks)
                .subscribeOn(Schedulers.io());
    }

    /**
     * The same tasks as queryMediaFiles, as one list
     */
    public static Single<List<ConversionTask>> loadMediaFilesList(Context context, int sortOrder) {
        Context appContext = context.getApplicationContext();
        return Single.fromCallable(() -> queryTasks(appContext, sortOrder))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Copies the picked image into the cover cache and emits the copy's absolute path on the main
     * thread
     */
    public static Single<String> loadFilePath(Context context, Uri uri) {
        Context appContext = context.getApplicationContext();
        return Single.fromCallable(() -> copyToCoverCache(appContext, uri))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static List<ConversionTask> queryTasks(Context context, int sortOrder) {
        List<ConversionTask> tasks = new ArrayList<>();
        Cursor cursor = context.getContentResolver()
                .query(FILES_URI, PROJECTION, SELECTION, SELECTION_ARGS, NAME_ORDER);
        // A null cursor gives an empty list.
        if (cursor == null) {
            return tasks;
        }

        try {
            while (cursor.moveToNext()) {
                // Rows without a file path are skipped.
                String path = cursor.getString(1);
                if (path == null) {
                    continue;
                }
                long sizeBytes = cursor.getLong(2);
                int durationMs = cursor.getInt(3);
                // Bits per second from bytes and milliseconds, e.g. 3,000,000 bytes over 60,000 ms
                // gives 3,000,000*8*1000/60000 = 400,000. The product stays a long until the
                // division; an unknown duration gives 0.
                int bitsPerSecond = durationMs > 0 ? (int) (sizeBytes * 8 * 1000 / durationMs) : 0;

                // A one-row cursor in TASK_COLUMNS order feeds the ConversionTask constructor and
                // is closed once the task is made.
                MatrixCursor row = new MatrixCursor(TASK_COLUMNS, 1);
                row.addRow(new Object[]{cursor.getString(0), path, sizeBytes, bitsPerSecond});
                row.moveToFirst();
                tasks.add(new ConversionTask(row, durationMs));
                row.close();
            }
        } finally {
            // The MediaStore cursor is closed even when building a task throws.
            cursor.close();
        }

        // Highest bitrate first for order 1; any other value keeps name order.
        if (sortOrder == 1) {
            Collections.sort(tasks, (lhs, rhs) -> Integer.compare(rhs.getBitrate(), lhs.getBitrate()));
        }
        return tasks;
    }

    private static String copyToCoverCache(Context context, Uri uri) throws IOException {
        File dir = new File(context.getCacheDir(), COVERS_DIR);
        // An existing folder is reused; if it cannot be created, the Single fails with
        // IOException.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }

        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.getContentResolver().getType(uri));
        // A unique "picked_" name per pick, so earlier copies are not overwritten; an unknown MIME
        // type falls back to jpg.
        File cover = File.createTempFile("picked_", "." + (extension != null ? extension : "jpg"), dir);

        try {
            return FileUtils.copy(context.getContentResolver().openInputStream(uri), cover).getAbsolutePath();
        } catch (RuntimeException e) {
            // FileUtils.copy removes the file only on IOException, so a RuntimeException is
            // cleaned up here.
            cover.delete();
            throw e;
        }
    }
}
