/*
 * Receiving side of the click listener. onTransact first lets dispatchBaseTransaction handle
 * shared codes, then maps code 1 to the subclass's onAdClicked and writes a success header. Any
 * other code returns false, so the binder framework treats it as unhandled.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdClickListenerStub extends BaseStub implements AdClickListener {
    public AdClickListenerStub() {
        attachInterface(this, "com.garvivo.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (dispatchBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                onAdClicked();
                reply.writeNoException();
                return true;
            default:
                return false;
        }
    }
}
