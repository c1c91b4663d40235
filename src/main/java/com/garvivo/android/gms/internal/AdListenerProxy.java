/*
 * Proxy that turns each ad lifecycle callback into a binder transaction on the IAdListener
 * descriptor. Codes 1 to 7 run in this order: loaded, failed to load, closed, left application,
 * opened, impression, tapped. Every call starts from obtainRequestParcel and sends with
 * transactWithoutReply. Only onAdFailedToLoad adds a payload, which is the error code as one int.
 * The receiving stub must decode the same code numbers, so they cannot be renumbered on one side
 * alone.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdListenerProxy extends BaseProxy implements RemoteAdListener {
    AdListenerProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdListener");
    }

    @Override
    public final void onAdLoaded() throws RemoteException {
        transactWithoutReply(1, obtainRequestParcel());
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) throws RemoteException {
        Parcel data = obtainRequestParcel();
        data.writeInt(errorCode);
        transactWithoutReply(2, data);
    }

    @Override
    public final void onAdClosed() throws RemoteException {
        transactWithoutReply(3, obtainRequestParcel());
    }

    @Override
    public final void onAdLeftApplication() throws RemoteException {
        transactWithoutReply(4, obtainRequestParcel());
    }

    @Override
    public final void onAdOpened() throws RemoteException {
        transactWithoutReply(5, obtainRequestParcel());
    }

    @Override
    public final void onAdImpression() throws RemoteException {
        transactWithoutReply(6, obtainRequestParcel());
    }

    @Override
    public final void onAdTapped() throws RemoteException {
        transactWithoutReply(7, obtainRequestParcel());
    }
}
