/*
 * Binder callback interface through which a video reports start, play, pause, end and mute changes
 * to a listener.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface VideoLifecycleCallbacks extends IInterface {
    void onVideoEnd() throws RemoteException;

    void onVideoMuted(boolean muted) throws RemoteException;

    void onVideoPause() throws RemoteException;

    void onVideoPlay() throws RemoteException;

    void onVideoStart() throws RemoteException;
}
