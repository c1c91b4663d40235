// Stand-in for the ads SDK's obfuscated task runner (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class iv {
    private iv() {
    }

    /**
     * Runs the task on the calling thread; a failure is logged and gives null.
     */
    static <T> T a(Context context, Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            jn.c("Unexpected exception.", e);
            return null;
        }
    }
}
