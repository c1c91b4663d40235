/*
 * Callable that returns, as a Boolean, whether external storage is currently mounted with read and
 * write access.
 */
package com.garvivo.android.gms.internal;

import android.os.Environment;

import java.util.concurrent.Callable;

final class ExternalStorageMountedCallable implements Callable {
   public final Object call() throws Exception {
      return Boolean.valueOf(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
   }
}
