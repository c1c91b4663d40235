/*
 * Receiving side of AdLoader, used after dispatchBaseTransaction declines a code. Codes 1 and 5
 * read a request parcel, and for code 5 also an int count, then start a load. Codes 2, 3 and 4
 * call a getter and write its value after the success header. Subclasses supply the five AdLoader
 * methods.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdLoaderStub extends BaseStub implements AdLoader {
    public AdLoaderStub() {
        attachInterface(this, "com.garvivo.android.gms.ads.internal.client.IAdLoader");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (dispatchBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        // Shared by codes 2 and 4. Both string getters write their result the same way.
        String text;
        boolean isLoading;
        switch (code) {
            case 1:
                loadAd(ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR));
                reply.writeNoException();
                break;
            case 2:
                text = getAdUnitId();
                reply.writeNoException();
                reply.writeString(text);
                break;
            case 3:
                isLoading = isLoading();
                reply.writeNoException();
                ParcelUtil.writeBoolean(reply, isLoading);
                break;
            case 4:
                text = getCreativeId();
                reply.writeNoException();
                reply.writeString(text);
                break;
            case 5:
                // The request is read before the count because arguments evaluate left to right.
                // This matches the write order in AdLoaderProxy.loadAdWithRetry.
                loadAdWithRetry(ParcelUtil.readParcelable(data, AdRequestParcel.CREATOR), data.readInt());
                reply.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }
}
