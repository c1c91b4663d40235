/*
 * Client-side proxy that sends onAdClicked across the binder as transaction code 1, using an empty
 * request parcel and transactWithoutReply.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.RemoteException;

public final class AdClickListenerProxy extends BaseProxy implements AdClickListener {
    AdClickListenerProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdClickListener");
    }

    @Override
    public final void onAdClicked() throws RemoteException {
        transactWithoutReply(1, obtainRequestParcel());
    }
}
