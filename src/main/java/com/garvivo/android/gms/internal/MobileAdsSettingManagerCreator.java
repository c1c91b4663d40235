/*
 * Binder interface whose single call returns a raw binder for a settings manager, leaving its
 * conversion to a typed interface to the caller.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public interface MobileAdsSettingManagerCreator extends IInterface {
    IBinder createMobileAdsSettingManager(ObjectWrapper context, int clientVersion) throws RemoteException;
}
