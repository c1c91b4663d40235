// Stand-in for the ads SDK's IAppInstallAdListener binder stub (not served); only the asInterface that AdLoaderBuilderStub calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AppInstallAdListenerStub extends BaseStub implements AppInstallAdListener {
    private static final String DESCRIPTOR = "com.garvivo.android.gms.ads.internal.client.IAppInstallAdListener";

    public AppInstallAdListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null and a binder of this process gives its local object. The interface
     * has no calls of its own, so a binder from elsewhere is only held.
     */
    public static AppInstallAdListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof AppInstallAdListener ? (AppInstallAdListener) local : () -> binder;
    }
}
