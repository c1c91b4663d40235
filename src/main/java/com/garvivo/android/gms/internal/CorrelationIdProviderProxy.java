/*
 * Client proxy that fetches the correlation id from a remote provider with transaction code 1 and
 * an empty request.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CorrelationIdProviderProxy extends BaseProxy implements CorrelationIdProvider {
    CorrelationIdProviderProxy(IBinder iBinder) {
        super(iBinder, "com.garvivo.android.gms.ads.internal.client.ICorrelationIdProvider");
    }

    @Override
    public final long getCorrelationId() throws RemoteException {
        // The reply carries only a long, which is read before the parcel is recycled.
        Parcel reply = transactAndReadReply(1, obtainParcel());
        long readLong = reply.readLong();
        reply.recycle();
        return readLong;
    }
}
