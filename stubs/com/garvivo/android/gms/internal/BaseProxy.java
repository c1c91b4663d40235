// Stand-in for the ads SDK's binder proxy base (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side shared by the *Proxy classes. Every request starts with the interface token, and
 * every call passes a reply parcel, because the stubs always write an exception header.
 */
public abstract class BaseProxy implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    protected BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    protected final Parcel obtainRequestParcel() {
        return obtainParcel();
    }

    /**
     * Sends data (recycled here) and returns the reply after its exception header; the caller reads
     * and recycles it.
     */
    protected final Parcel transactAndReadReply(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
        return reply;
    }

    protected final Parcel transactWithReply(int code, Parcel data) throws RemoteException {
        return transactAndReadReply(code, data);
    }

    protected final void transactAndReadException(int code, Parcel data) throws RemoteException {
        transactAndReadReply(code, data).recycle();
    }

    /**
     * Not sent one-way: the stubs write reply.writeNoException() for these calls too, which needs a
     * reply parcel.
     */
    protected final void transactWithoutReply(int code, Parcel data) throws RemoteException {
        transactAndReadException(code, data);
    }
}
