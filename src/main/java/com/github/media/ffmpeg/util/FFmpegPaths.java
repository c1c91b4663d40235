package com.github.media.ffmpeg.util;

import android.content.Context;

import java.io.File;

public final class FFmpegPaths {

    private FFmpegPaths() {
    }

    /**
     * Where the loader installs the ffmpeg binary and where the commands execute it: "ffmpeg" in
     * the app's private files directory.
     */
    public static String getBinaryPath(Context context) {
        return context.getFilesDir().getAbsolutePath() + File.separator + "ffmpeg";
    }
}
