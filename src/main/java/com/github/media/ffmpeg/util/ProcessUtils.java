package com.github.media.ffmpeg.util;

import java.io.Closeable;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProcessUtils {

    /**
     * "Duration: 00:03:25.47" or "time=00:00:02.00"; a negative or "N/A" time does not match.
     */
    private static final Pattern TIME = Pattern.compile("(?:Duration:|time=)\\s*(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?");

    private ProcessUtils() {
    }

    /**
     * True once the process has exited; exitValue() throws while it still runs.
     */
    public static boolean isFinished(Process process) {
        try {
            process.exitValue();
            return true;
        } catch (IllegalThreadStateException e) {
            return false;
        }
    }

    /**
     * Reads the first "Duration:" or "time=" value of an ffmpeg output line and returns it in
     * milliseconds, e.g. "time=00:01:02.50" gives 62500. A line without a time, or with "N/A",
     * gives 0.
     */
    public static int parseTime(String line) {
        if (line == null) {
            return 0;
        }

        Matcher matcher = TIME.matcher(line);
        if (!matcher.find()) {
            return 0;
        }

        long hours = Long.parseLong(matcher.group(1));
        long minutes = Long.parseLong(matcher.group(2));
        long seconds = Long.parseLong(matcher.group(3));
        // The fraction is in hundredths as ffmpeg prints it, but any number of digits is read as
        // a decimal fraction of a second.
        String fraction = matcher.group(4) == null ? "" : matcher.group(4);
        long millis = fraction.isEmpty() ? 0 : Long.parseLong((fraction + "00").substring(0, 3));

        long total = ((hours * 60 + minutes) * 60 + seconds) * 1000 + millis;
        return total > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) total;
    }

    /**
     * Closes the stream, ignoring null and any IOException.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }

        try {
            closeable.close();
        } catch (IOException ignored) {
            // nothing to do
        }
    }
}
