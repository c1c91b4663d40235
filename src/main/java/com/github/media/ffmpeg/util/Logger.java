/*
 * Writes debug messages to logcat, all under the single tag FFmpeg.
 */
package com.github.media.ffmpeg.util;

import android.util.Log;

public final class Logger {

    private static final String TAG = "FFmpeg";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
