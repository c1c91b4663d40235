// Stand-in for the ads SDK's obfuscated rewarded video listener interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

/**
 * The listener of the inert rewarded manager asb; asc calls a(1) when a load has failed.
 */
public interface cu {
    void a(int errorCode) throws RemoteException;
}
