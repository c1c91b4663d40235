/*
 * Finds a media file's duration by running ffmpeg with only "-i" and scanning its error stream,
 * where ffmpeg prints input details, for the first line containing "Duration:";
 * ProcessUtils.parseTime turns that line into the returned value.
 */
package com.github.alletec;

import android.content.Context;

import com.github.media.ffmpeg.util.FFmpegPaths;
import com.github.media.ffmpeg.util.ProcessUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DurationProbe {
    public static long getDuration(Context context, String inputPath) {
        String ffmpegPath = FFmpegPaths.getBinaryPath(context);
        BufferedReader reader = null;

        try {
            String[] command = new String[]{ffmpegPath, "-i", inputPath};
            Process process = Runtime.getRuntime().exec(command);

            reader = new BufferedReader(new InputStreamReader(process.getErrorStream()));

            while (!ProcessUtils.isFinished(process)) {
                String line;

                while ((line = reader.readLine()) != null) {
                    if (line.contains("Duration:")) {
                        return ProcessUtils.parseTime(line);
                    }
                }
            }
        } catch (IOException e) {
            return 0;
        } finally {
            ProcessUtils.closeQuietly(reader);
        }

        // Zero stands for unknown: it is returned when ffmpeg finishes without printing a Duration
        // line, just as it is for the IOException above.
        return 0;
    }
}
