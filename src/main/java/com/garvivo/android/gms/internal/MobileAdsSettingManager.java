/*
 * Binder interface for app-wide ad settings: initialization, app id, mute state and volume, each
 * exposed as a remote call that may throw RemoteException.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public interface MobileAdsSettingManager extends IInterface {
    float getAppVolume() throws RemoteException;

    void initialize() throws RemoteException;

    void initializeWithContext(ObjectWrapper context, String appId) throws RemoteException;

    boolean isAppMuted() throws RemoteException;

    void setAppId(String appId) throws RemoteException;

    /**
     * Takes appId before context, the reverse of initializeWithContext; implementations and the
     * parcel layout follow this order.
     */
    void setAppIdWithContext(String appId, ObjectWrapper context) throws RemoteException;

    void setAppMuted(boolean muted) throws RemoteException;

    void setAppVolume(float volume) throws RemoteException;
}
