/*
 * Client proxy for the settings manager: setters and initializers send their arguments and only
 * check the reply for an exception, while the two getters read a value from the reply. Transaction
 * codes run from 1 to 8 and must pair with MobileAdsSettingManagerStub's switch, which reads the
 * same fields in the same order.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public final class MobileAdsSettingManagerProxy extends BaseProxy implements MobileAdsSettingManager {
    MobileAdsSettingManagerProxy(IBinder iBinder) {
        super(iBinder, "com.garvivo.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    /**
     * Code 1 sends an empty request.
     */
    @Override
    public final void initialize() throws RemoteException {
        transactAndReadException(1, obtainParcel());
    }

    @Override
    public final void setAppVolume(float volume) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeFloat(volume);
        transactAndReadException(2, data);
    }

    /**
     * Code 5 writes the context before appId; the stub reads the binder first and then the string.
     */
    @Override
    public final void initializeWithContext(ObjectWrapper context, String appId) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        data.writeString(appId);
        transactAndReadException(5, data);
    }

    @Override
    public final void setAppId(String appId) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(appId);
        transactAndReadException(3, data);
    }

    /**
     * Code 6 writes appId before the context, the reverse of code 5, and the stub reads them in
     * that reversed order.
     */
    @Override
    public final void setAppIdWithContext(String appId, ObjectWrapper context) throws RemoteException {
        Parcel data = obtainParcel();
        data.writeString(appId);
        ParcelHelper.write(data, context);
        transactAndReadException(6, data);
    }

    /**
     * Booleans go through ParcelHelper on both sides, so the proxy and the stub encode them the
     * same way.
     */
    @Override
    public final void setAppMuted(boolean muted) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.writeBoolean(data, muted);
        transactAndReadException(4, data);
    }

    /**
     * Code 7: the float is read from the reply returned by transactAndReadReply, and the parcel is
     * recycled afterwards.
     */
    @Override
    public final float getAppVolume() throws RemoteException {
        Parcel reply = transactAndReadReply(7, obtainParcel());
        float readFloat = reply.readFloat();
        reply.recycle();
        return readFloat;
    }

    @Override
    public final boolean isAppMuted() throws RemoteException {
        Parcel reply = transactAndReadReply(8, obtainParcel());
        boolean appMuted = ParcelHelper.readBoolean(reply);
        reply.recycle();
        return appMuted;
    }
}
