// Stand-in for the ads SDK's INativeAdViewDelegate binder stub (not served); only the asInterface that ClientApiProxy calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class NativeAdViewDelegateStub extends BaseStub implements NativeAdViewDelegate {
    private static final String DESCRIPTOR = "com.garvivo.android.gms.ads.internal.client.INativeAdViewDelegate";

    public NativeAdViewDelegateStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null and a binder of this process gives its local object. The interface
     * has no calls of its own, so a binder from elsewhere is only held.
     */
    public static NativeAdViewDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof NativeAdViewDelegate ? (NativeAdViewDelegate) local : () -> binder;
    }
}
