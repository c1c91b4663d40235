/*
 * Binder interface with one callback, fired when an ad is clicked.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdClickListener extends IInterface {
    void onAdClicked() throws RemoteException;
}
