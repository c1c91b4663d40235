// Stand-in for the ads SDK's ICustomTemplateClickListener binder stub (not served); only the asInterface that AdLoaderBuilderStub calls.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class CustomTemplateClickListenerStub extends BaseStub implements CustomTemplateClickListener {
    private static final String DESCRIPTOR = "com.garvivo.android.gms.ads.internal.client.ICustomTemplateClickListener";

    public CustomTemplateClickListenerStub() {
        attachInterface(this, DESCRIPTOR);
    }

    /**
     * A null binder gives null and a binder of this process gives its local object. The interface
     * has no calls of its own, so a binder from elsewhere is only held.
     */
    public static CustomTemplateClickListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        return local instanceof CustomTemplateClickListener ? (CustomTemplateClickListener) local : () -> binder;
    }
}
