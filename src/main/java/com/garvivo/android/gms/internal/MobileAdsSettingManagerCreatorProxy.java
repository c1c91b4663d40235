/*
 * Client proxy that asks a remote creator for a settings-manager binder, sending the context under
 * transaction code 1.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public final class MobileAdsSettingManagerCreatorProxy extends BaseProxy implements MobileAdsSettingManagerCreator {
    MobileAdsSettingManagerCreatorProxy(IBinder iBinder) {
        super(iBinder, "com.garvivo.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
    }

    @Override
    public final IBinder createMobileAdsSettingManager(ObjectWrapper context, int clientVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        // The passed version is not sent; a fixed client version is written instead.
        data.writeInt(11910000);
        Parcel reply = transactAndReadReply(1, data);
        // The binder is returned unwrapped and may be null. Callers convert it themselves, for
        // example with a queryLocalInterface check like the one in ClientApiProxy.
        IBinder readStrongBinder = reply.readStrongBinder();
        reply.recycle();
        return readStrongBinder;
    }
}
