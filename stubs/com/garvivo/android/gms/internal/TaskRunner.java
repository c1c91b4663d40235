// Stand-in for the ads SDK's task runner (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class TaskRunner {
    private TaskRunner() {
    }

    /**
     * Runs the task on the calling thread; a failure is logged and gives null.
     */
    static <T> T run(Context context, Callable<T> task) {
        try {
            return task.call();
        } catch (Exception e) {
            jn.c("Unexpected exception.", e);
            return null;
        }
    }
}
