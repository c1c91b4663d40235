package com.github.evberex;

/**
 * FFmpegCommand sends percentages to onProgress and the final output path to onFinished.
 */
public interface ProgressListener {

    void onCancelled();

    void onProgress(int percentage);

    void onFinished(String outputPath);

    void onError(String errorMsg);
}
