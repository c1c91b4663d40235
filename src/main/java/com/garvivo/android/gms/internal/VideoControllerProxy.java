/*
 * Client proxy for a remote video controller. Commands such as play, pause, mute and setting
 * lifecycle callbacks send a request and only check for an exception, while queries read a
 * boolean, int, float or binder from the reply. Transaction codes do not follow method order
 * (setVideoLifecycleCallbacks is 8, getAspectRatio is 9, getCurrentTime is 6) and must match
 * VideoControllerStub's switch case by case.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class VideoControllerProxy extends BaseProxy implements VideoController {
    /**
     * Package-private; VideoControllerStub.asInterface creates it when the controller binder does
     * not resolve to a local object.
     */
    VideoControllerProxy(IBinder iBinder) {
        super(iBinder, "com.garvivo.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final void play() throws RemoteException {
        transactAndReadException(1, obtainParcel());
    }

    @Override
    public final void pause() throws RemoteException {
        transactAndReadException(2, obtainParcel());
    }

    /**
     * Code 3 encodes the boolean with ParcelHelper, which the stub decodes with the matching
     * readBoolean.
     */
    @Override
    public final void setMuted(boolean muted) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBoolean(data, muted);
        transactAndReadException(3, data);
    }
    
    /**
     * Code 8 writes the callbacks object as the only field. The stub reads a strong binder back
     * and wraps it in a VideoLifecycleCallbacksProxy when it is not local.
     */
    @Override
    public final void setVideoLifecycleCallbacks(VideoLifecycleCallbacks videoLifecycleCallbacks) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, videoLifecycleCallbacks);
        transactAndReadException(8, data);
    }

    @Override
    public final boolean isMuted() throws RemoteException {
        Parcel reply = transactAndReadReply(4, obtainParcel());
        boolean muted = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return muted;
    }

    /**
     * Code 5 returns the playback state as a raw int whose meaning is set by the service.
     */
    @Override
    public final int getPlaybackState() throws RemoteException {
        Parcel reply = transactAndReadReply(5, obtainParcel());
        int readInt = reply.readInt();
        reply.recycle();
        return readInt;
    }

    @Override
    public final float getAspectRatio() throws RemoteException {
        Parcel reply = transactAndReadReply(9, obtainParcel());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    /**
     * Codes 6 and 7 both return floats, and the reply carries no type tag, so swapping the codes
     * would silently swap current time and duration.
     */
    @Override
    public final float getCurrentTime() throws RemoteException {
        Parcel reply = transactAndReadReply(6, obtainParcel());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final float getDuration() throws RemoteException {
        Parcel reply = transactAndReadReply(7, obtainParcel());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    /**
     * Code 11: a null binder in the reply gives null callbacks, and a same-process binder is
     * returned as the local object. Otherwise a new VideoLifecycleCallbacksProxy is made on each
     * call.
     */
    @Override
    public final VideoLifecycleCallbacks getVideoLifecycleCallbacks() throws RemoteException {
        VideoLifecycleCallbacks callbacks;
        Parcel reply = transactAndReadReply(11, obtainParcel());
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            callbacks = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
            callbacks = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(readStrongBinder);
        }
        reply.recycle();
        return callbacks;
    }

    /**
     * Codes 10 and 12 both return booleans; as with the float getters, only the code tells them
     * apart.
     */
    @Override
    public final boolean isCustomControlsEnabled() throws RemoteException {
        Parcel reply = transactAndReadReply(10, obtainParcel());
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final boolean isClickToPlayEnabled() throws RemoteException {
        Parcel reply = transactAndReadReply(12, obtainParcel());
        boolean enabled = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return enabled;
    }
}
