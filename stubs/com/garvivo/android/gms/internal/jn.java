// Stand-in for the ads SDK's obfuscated logger (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.util.Log;

public final class jn {
    private static final String TAG = "Ads";

    private jn() {
    }

    public static void c(String message) {
        Log.w(TAG, message);
    }

    public static void c(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
