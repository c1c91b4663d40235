// Stand-in for the ads SDK's IAdOverlay binder stub (not served); only the asInterface that ClientApiProxy calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdOverlayStub extends BaseStub implements AdOverlay {
    private static final String DESCRIPTOR = "com.garvivo.android.gms.ads.internal.client.IAdOverlay";

    public AdOverlayStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null and a binder of this process gives its local object. The interface
     * has no calls of its own, so a binder from elsewhere is only held.
     */
    public static AdOverlay asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AdOverlay ? (AdOverlay) local : () -> binder;
    }
}
