// Stand-in for the ads SDK's IVideoLifecycleCallbacks proxy (not served); only the shape VideoController{Proxy,Stub} need.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * Wraps video callbacks of another process. No IVideoLifecycleCallbacks stub is in the SDK code, so
 * its transaction codes are unknown: every call fails with RemoteException instead of sending a
 * guessed code.
 */
public final class VideoLifecycleCallbacksProxy extends BaseProxy implements VideoLifecycleCallbacks {
    VideoLifecycleCallbacksProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
    }

    private static RemoteException notMarshalled() {
        return new RemoteException("IVideoLifecycleCallbacks calls are not marshalled");
    }

    @Override
    public final void onVideoEnd() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void onVideoMuted(boolean muted) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void onVideoPause() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void onVideoPlay() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void onVideoStart() throws RemoteException {
        throw notMarshalled();
    }
}
