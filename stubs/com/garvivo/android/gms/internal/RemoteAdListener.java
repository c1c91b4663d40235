// Stand-in for the ads SDK's IAdListener binder interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * AdListenerProxy sends these as codes 1 to 7, in this order.
 */
public interface RemoteAdListener extends IInterface {
    void onAdLoaded() throws RemoteException;

    void onAdFailedToLoad(int errorCode) throws RemoteException;

    void onAdClosed() throws RemoteException;

    void onAdLeftApplication() throws RemoteException;

    void onAdOpened() throws RemoteException;

    void onAdImpression() throws RemoteException;

    void onAdTapped() throws RemoteException;
}
