/*
 * Sends debug messages to logcat, all under one fixed tag.
 */
package com.appsflyer.adx.commons;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "adx";

    private LogUtils() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
