/*
 * Binder interface with a single remote call that returns a long correlation id.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface CorrelationIdProvider extends IInterface {
    long getCorrelationId() throws RemoteException;
}
