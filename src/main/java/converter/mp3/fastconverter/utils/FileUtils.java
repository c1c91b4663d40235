package converter.mp3.fastconverter.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Helpers for file names, sizes and output files
 */
public final class FileUtils {

    private static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    private FileUtils() {
    }

    /**
     * The parts of a file name, e.g. "/sdcard/Movies/clip.MP4" gives the name "clip.MP4", the
     * extension "MP4" and the format "mp4".
     */
    public static final class FileName {
        private final String name;
        private final String extension;

        private FileName(String name, String extension) {
            this.name = name;
            this.extension = extension;
        }

        /**
         * Last path segment with its extension
         */
        public String getName() {
            return name;
        }

        /**
         * Text after the last dot, case kept; "" when there is none
         */
        public String getExtension() {
            return extension;
        }

        /**
         * The format label: the extension in lower case
         */
        public String getFormat() {
            return extension.toLowerCase(Locale.US);
        }
    }

    public static FileName parseFileName(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        String extension = dot > 0 ? name.substring(dot + 1) : "";
        return new FileName(name, extension);
    }

    /**
     * File name without directory and extension, e.g. "/sdcard/Music/song.mp3" gives "song".
     */
    public static String getBaseName(String path) {
        String name = getFileName(path);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /**
     * The base name with every character that file systems reject replaced by "_", e.g.
     * "/sdcard/a:b?.mp4" gives "a_b_".
     */
    public static String getSanitizedName(String path) {
        return getBaseName(path).replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }

    /**
     * Size in bytes; 0 for a missing file or a null path.
     */
    public static long getFileSize(String path) {
        return path == null ? 0 : new File(path).length();
    }

    public static boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Creates an empty file "dir/baseName.extension", or "dir/baseName (n).extension" with n
     * counting up from index + 1 while the name is taken, and returns its absolute path. Creating
     * the file reserves the name, so tasks started together never share an output path.
     */
    public static String createUniqueFile(String dir, String extension, String baseName, int index) {
        File directory = new File(dir);
        directory.mkdirs();

        File file = new File(directory, baseName + "." + extension);
        int n = index;
        try {
            while (!file.createNewFile()) {
                n++;
                file = new File(directory, baseName + " (" + n + ")." + extension);
            }
        } catch (IOException e) {
            // The directory is not writable; the path is still returned and the conversion
            // reports the failure when it writes there.
        }
        return file.getAbsolutePath();
    }

    /**
     * Human-readable size in steps of 1024, e.g. 3565158 gives "3.4 MB" and 512 gives "512 B".
     */
    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " " + SIZE_UNITS[0];
        }

        double size = bytes;
        int unit = 0;
        // 1023.95 and up would print as "1024.0", so they move on to the next unit.
        while (size >= 1023.95 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", size, SIZE_UNITS[unit]);
    }

    /**
     * False for an empty path or an absent or empty file; otherwise the media must last at least
     * one second, the shortest range the conversion screen allows.
     */
    public static boolean isLongEnoughMedia(Context context, String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }

        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return false;
        }

        return MediaQuery.getDurationMs(context, path) >= 1000;
    }

    /**
     * Writes the stream into the file and closes the stream; a failed copy leaves no file.
     */
    static File copy(InputStream in, File target) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        }
        return target;
    }

    private static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf(File.separatorChar) + 1);
    }
}
