// Stand-in for the ads SDK's IInAppPurchaseManager binder stub (not served); only the asInterface that ClientApiProxy calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class InAppPurchaseManagerStub extends BaseStub implements InAppPurchaseManager {
    private static final String DESCRIPTOR = "com.garvivo.android.gms.ads.internal.client.IInAppPurchaseManager";

    public InAppPurchaseManagerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null and a binder of this process gives its local object. The interface
     * has no calls of its own, so a binder from elsewhere is only held.
     */
    public static InAppPurchaseManager asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof InAppPurchaseManager ? (InAppPurchaseManager) local : () -> binder;
    }
}
