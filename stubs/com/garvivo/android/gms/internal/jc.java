// Stand-in for the ads SDK's obfuscated main-thread handler holder (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Handler;
import android.os.Looper;

/**
 * ary and asb post their failure reports here, so the listener hears of them on the main thread.
 */
public final class jc {
    public static final Handler a = new Handler(Looper.getMainLooper());

    private jc() {
    }
}
