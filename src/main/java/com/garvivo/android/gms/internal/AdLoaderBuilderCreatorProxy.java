/*
 * Proxy for the builder factory. createAdLoaderBuilder writes its four arguments, sends code 1 and
 * waits for the reply, which holds the new builder's binder.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.WrappedObject;

public final class AdLoaderBuilderCreatorProxy extends BaseProxy implements AdLoaderBuilderCreator {
    AdLoaderBuilderCreatorProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    @Override
    public final IBinder createAdLoaderBuilder(WrappedObject wrappedContext, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // The remote side reads in write order, so the order must stay: context, unit id, adapter
        // creator, version.
        ParcelUtil.writeStrongInterface(data, wrappedContext);
        data.writeString(adUnitId);
        ParcelUtil.writeStrongInterface(data, adapterCreator);
        // The creation tasks pass the fixed value 11910000.
        data.writeInt(clientVersion);
        Parcel reply = transactWithReply(1, data);
        // The reply carries a bare binder, and the caller must wrap it. The binder is read before
        // the reply parcel is recycled, because reading after recycle would touch a pooled parcel.
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
