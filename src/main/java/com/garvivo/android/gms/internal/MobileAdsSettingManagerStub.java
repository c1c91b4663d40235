/*
 * Service-side dispatcher for the settings manager: a subclass supplies the eight methods, and
 * onTransact decodes each transaction code into one call.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public abstract class MobileAdsSettingManagerStub extends BaseStub implements MobileAdsSettingManager {
    /**
     * attachInterface registers this object under the descriptor, so a same-process
     * queryLocalInterface with that descriptor returns it directly instead of a proxy.
     */
    public MobileAdsSettingManagerStub() {
        attachInterface(this, "com.garvivo.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // The base class sees every code first; the switch below runs only when it declines.
        if (routeTransaction(i, parcel, parcel2, i2)) {
            return true;
        }
        boolean isAppMuted;
        switch (i) {
            // Void calls break out of the switch and share the trailing writeNoException. Getters
            // return early after writing the header and their value.
            case 1:
                initialize();
                break;
            case 2:
                setAppVolume(parcel.readFloat());
                break;
            case 3:
                setAppId(parcel.readString());
                break;
            case 4:
                setAppMuted(ParcelHelper.readBoolean(parcel));
                break;
            case 5:
                // Java evaluates arguments left to right, so the binder is read before the string,
                // matching the proxy's write order for code 5. In case 6 the string comes first.
                initializeWithContext(ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()), parcel.readString());
                break;
            case 6:
                setAppIdWithContext(parcel.readString(), ObjectWrapper.Stub.asInterface(parcel.readStrongBinder()));
                break;
            case 7:
                float appVolume = getAppVolume();
                parcel2.writeNoException();
                parcel2.writeFloat(appVolume);
                return true;
            case 8:
                isAppMuted = isAppMuted();
                parcel2.writeNoException();
                ParcelHelper.writeBoolean(parcel2, isAppMuted);
                return true;
            // Unknown codes return false without writing a reply.
            default:
                return false;
        }
        parcel2.writeNoException();
        return true;
    }
}
