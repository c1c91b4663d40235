// Stand-in for the ads SDK's IVideoController binder interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * VideoControllerProxy and VideoControllerStub number these 1 to 12 in this order.
 */
public interface VideoController extends IInterface {
    void play() throws RemoteException;

    void pause() throws RemoteException;

    void setMuted(boolean muted) throws RemoteException;

    boolean isMuted() throws RemoteException;

    int getPlaybackState() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    float getDuration() throws RemoteException;

    void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) throws RemoteException;

    float getAspectRatio() throws RemoteException;

    boolean isCustomControlsEnabled() throws RemoteException;

    VideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException;

    boolean isClickToPlayEnabled() throws RemoteException;
}
