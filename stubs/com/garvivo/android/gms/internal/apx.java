// Stand-in for the ads SDK's obfuscated ad listener interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

/**
 * The listener of the inert manager ary; arz calls a(1) when a load has failed.
 */
public interface apx {
    void a(int errorCode) throws RemoteException;
}
