/*
 * Binder interface for a loader bound to an ad unit. It starts loads, optionally with a count, and
 * reports the unit id, the creative id and whether a load is in progress.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdLoader extends IInterface {
    String getAdUnitId() throws RemoteException;

    void loadAd(AdRequestParcel adRequest) throws RemoteException;

    void loadAdWithRetry(AdRequestParcel adRequest, int count) throws RemoteException;

    String getCreativeId() throws RemoteException;

    boolean isLoading() throws RemoteException;
}
