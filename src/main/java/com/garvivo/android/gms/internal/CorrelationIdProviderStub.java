/*
 * Service-side dispatcher for the correlation id interface: a subclass implements
 * getCorrelationId, and this class answers transaction code 1 with its result.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CorrelationIdProviderStub extends BaseStub implements CorrelationIdProvider {
    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (routeTransaction(i, parcel, parcel2, i2)) {
            return true;
        }
        // The reply gets the no-exception header and then the long, the layout the proxy reads.
        // Any other code returns false, which tells Binder the transaction was not handled.
        switch (i) {
            case 1:
                long correlationId = getCorrelationId();
                parcel2.writeNoException();
                parcel2.writeLong(correlationId);
                return true;
            default:
                return false;
        }
    }
}
