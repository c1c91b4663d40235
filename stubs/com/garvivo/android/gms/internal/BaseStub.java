// Stand-in for the ads SDK's binder stub base (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Receiving side shared by the *Stub classes. Binder's own codes are answered here; for call codes
 * the interface token is consumed, so the subclass reads its arguments from the right place.
 */
public abstract class BaseStub extends Binder implements IInterface {
    protected BaseStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returns true only when Binder handled the code itself. A stub that attached no descriptor
     * (TimestampInfo) skips the token check.
     */
    protected final boolean routeTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        String descriptor = getInterfaceDescriptor();
        if (descriptor != null) {
            data.enforceInterface(descriptor);
        }
        return false;
    }

    protected final boolean dispatchBaseTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return routeTransaction(code, data, reply, flags);
    }
}
