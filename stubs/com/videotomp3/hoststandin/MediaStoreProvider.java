// Stand-in for the device's media index (MediaStore, authority "media"): the start class and the tests register it with Robolectric; it lists the audio and video files under one folder, with duration and bitrate read by the host's ffprobe.
package com.videotomp3.hoststandin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Answers queries with any of the columns _id, _display_name, _data, _size, media_type, duration
 * (ms) and bitrate (bits per second); a selection "media_type=? OR media_type=?..." with the types
 * as arguments; a sort order "column [COLLATE NOCASE] [ASC|DESC]". Every media URI gives the same
 * rows (the app queries the Files URI). The folder is read on every query, so new files show up
 * without a scan.
 */
public class MediaStoreProvider extends ContentProvider {

    private static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.SIZE,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.MediaColumns.DURATION,
            MediaStore.MediaColumns.BITRATE
    };
    private static final int MEDIA_TYPE_COLUMN = 4;

    private static final List<String> AUDIO = Arrays.asList("mp3", "m4a", "wav");
    private static final List<String> VIDEO = Arrays.asList("mkv", "mp4", "avi");

    private static volatile File folder;

    /**
     * Points the index at the folder whose media files (also in subfolders) it lists
     */
    public static void setFolder(File mediaFolder) {
        folder = mediaFolder;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (selection != null && !selection.matches("\\s*media_type\\s*=\\s*\\?(\\s+OR\\s+media_type\\s*=\\s*\\?)*\\s*")) {
            throw new IllegalArgumentException("Unsupported selection: " + selection);
        }
        List<String> types = selection == null ? null : Arrays.asList(selectionArgs);

        List<Object[]> rows = new ArrayList<>();
        for (File file : listMedia(folder, new ArrayList<>())) {
            if (types == null || types.contains(String.valueOf(mediaType(file)))) {
                rows.add(describe(file, rows.size() + 1));
            }
        }
        if (sortOrder != null) {
            rows.sort(comparator(sortOrder));
        }

        String[] columns = projection != null ? projection : COLUMNS;
        MatrixCursor cursor = new MatrixCursor(columns, rows.size());
        for (Object[] row : rows) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row[columnIndex(columns[i])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("The media index only answers queries");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media index only answers queries");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media index only answers queries");
    }

    private static List<File> listMedia(File dir, List<File> found) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return found;
        }
        Arrays.sort(files);
        for (File file : files) {
            if (file.isDirectory()) {
                listMedia(file, found);
            } else if (mediaType(file) != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
                found.add(file);
            }
        }
        return found;
    }

    private static int mediaType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (AUDIO.contains(extension)) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        }
        if (VIDEO.contains(extension)) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /**
     * One row in the order of COLUMNS; duration and bitrate are null when ffprobe cannot tell
     */
    private static Object[] describe(File file, long id) {
        Long durationMs = null;
        Integer bitrate = null;
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries",
                    "format=duration,bit_rate", "-of", "default=nw=1", file.getAbsolutePath())
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    try {
                        if (line.startsWith("duration=")) {
                            durationMs = Math.round(Double.parseDouble(line.substring(9)) * 1000);
                        } else if (line.startsWith("bit_rate=")) {
                            bitrate = Integer.valueOf(line.substring(9));
                        }
                    } catch (NumberFormatException e) {
                        // "N/A": left unknown
                    }
                }
            }
            process.waitFor();
        } catch (IOException e) {
            // No ffprobe or an unreadable file: left unknown
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return new Object[]{id, file.getName(), file.getAbsolutePath(), file.length(),
                mediaType(file), durationMs, bitrate};
    }

    private static int columnIndex(String column) {
        int index = Arrays.asList(COLUMNS).indexOf(column.trim());
        if (index < 0) {
            throw new IllegalArgumentException("Unknown column: " + column);
        }
        return index;
    }

    /**
     * Nulls sort first, as in SQLite
     */
    private static Comparator<Object[]> comparator(String sortOrder) {
        String order = sortOrder.trim().toUpperCase(Locale.ROOT);
        int index = columnIndex(sortOrder.trim().split("\\s+")[0]);
        boolean noCase = order.contains("COLLATE NOCASE");
        Comparator<Object[]> comparator = (lhs, rhs) -> {
            Object a = lhs[index];
            Object b = rhs[index];
            if (a == null || b == null) {
                return a == null ? (b == null ? 0 : -1) : 1;
            }
            if (a instanceof String) {
                return noCase ? ((String) a).compareToIgnoreCase((String) b) : ((String) a).compareTo((String) b);
            }
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        };
        return order.endsWith("DESC") ? comparator.reversed() : comparator;
    }
}
