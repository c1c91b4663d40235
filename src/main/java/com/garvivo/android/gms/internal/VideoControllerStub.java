/*
 * Service-side dispatcher for the video controller, plus asInterface, which turns a binder into a
 * VideoController. A subclass implements the controller methods, and onTransact maps each of the
 * twelve transaction codes to one call. It reads any arguments from the request and writes a
 * no-exception header, plus any result, to the reply.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends BaseStub implements VideoController {
    /**
     * Null in gives null out. A binder registered in this process under the controller descriptor
     * is returned as itself, and any other binder is wrapped in a new VideoControllerProxy.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IVideoController");
        return queryLocalInterface instanceof VideoController ? (VideoController) queryLocalInterface : new VideoControllerProxy(iBinder);
    }

    /**
     * Registering the descriptor here is what lets asInterface return this object directly within
     * the same process.
     */
    public VideoControllerStub() {
        attachInterface(this, "com.garvivo.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // The base class may consume a code first; the switch only sees the codes it declines.
        if (routeTransaction(i, parcel, parcel2, i2)) {
            return true;
        }
        VideoLifecycleCallbacks callbacks;
        switch (i) {
            // Commands 1, 2, 3 and 8 break to the shared writeNoException after the switch.
            // Getters write the header and their value themselves and return early.
            case 1:
                play();
                break;
            case 2:
                pause();
                break;
            case 3:
                setMuted(ParcelHelper.readBoolean(parcel));
                break;
            case 4:
                boolean isMuted = isMuted();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, isMuted);
                return true;
            case 5:
                i2 = getPlaybackState();
                parcel2.writeNoException();
                parcel2.writeInt(i2);
                return true;
            case 6:
                float currentTime = getCurrentTime();
                parcel2.writeNoException();
                parcel2.writeFloat(currentTime);
                return true;
            case 7:
                float duration = getDuration();
                parcel2.writeNoException();
                parcel2.writeFloat(duration);
                return true;
            case 8:
                // The callbacks binder is converted inline the same way asInterface converts
                // controller binders, and a null binder reaches setVideoLifecycleCallbacks as
                // null.
                IBinder readStrongBinder = parcel.readStrongBinder();
                if (readStrongBinder == null) {
                    callbacks = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    callbacks = queryLocalInterface instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) queryLocalInterface : new VideoLifecycleCallbacksProxy(readStrongBinder);
                }
                setVideoLifecycleCallbacks(callbacks);
                break;
            case 9:
                float aspectRatio = getAspectRatio();
                parcel2.writeNoException();
                parcel2.writeFloat(aspectRatio);
                return true;
            case 10:
                boolean isCustomControlsEnabled = isCustomControlsEnabled();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, isCustomControlsEnabled);
                return true;
            case 11:
                callbacks = getVideoLifecycleCallbacks();
                parcel2.writeNoException();
                // The callbacks go back through ParcelHelper.write, and the proxy reads a strong
                // binder from the reply for code 11.
                ParcelHelper.write(parcel2, callbacks);
                return true;
            case 12:
                boolean isClickToPlayEnabled = isClickToPlayEnabled();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, isClickToPlayEnabled);
                return true;
            // Unknown codes return false and leave the reply empty.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
