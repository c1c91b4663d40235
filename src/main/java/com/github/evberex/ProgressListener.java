package com.github.evberex;

/**
 * FFmpegCommand sends percentages to onProgress and the final output path to onLog.
 */
public interface ProgressListener {

    void onStart();

    void onProgress(int percentage);

    void onLog(String output);

    void onError(String errorMsg);
}
