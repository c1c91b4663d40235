/*
 * Proxy for a remote ad loader. loadAd (code 1) and loadAdWithRetry (code 5) send the request
 * parcel without waiting. getAdUnitId (code 2), isLoading (code 3) and getCreativeId (code 4) each
 * wait for a reply, read one value and recycle the reply before returning it.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdLoaderProxy extends BaseProxy implements AdLoader {
    AdLoaderProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        Parcel reply = transactWithReply(2, obtainRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final void loadAd(AdRequestParcel adRequest) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeParcelable(data, adRequest);
        transactWithoutReply(1, data);
    }

    @Override
    public final void loadAdWithRetry(AdRequestParcel adRequest, int count) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeParcelable(data, adRequest);
        // The count goes after the request parcel, and AdLoaderStub's case 5 reads them in that
        // order.
        data.writeInt(count);
        transactWithoutReply(5, data);
    }

    @Override
    public final String getCreativeId() throws RemoteException {
        Parcel reply = transactWithReply(4, obtainRequestParcel());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        Parcel reply = transactWithReply(3, obtainRequestParcel());
        // Decoded through ParcelUtil.readBoolean, which pairs with the ParcelUtil.writeBoolean
        // call in AdLoaderStub.
        boolean loading = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return loading;
    }
}
