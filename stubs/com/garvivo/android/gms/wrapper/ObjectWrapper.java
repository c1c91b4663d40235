// Stand-in for the ads SDK's object wrapper binder interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.wrapper;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Passes a context or activity across a binder call as an opaque binder.
 */
public interface ObjectWrapper extends IInterface {
    /**
     * Nothing unwraps the result in the SDK code, so the object itself is not kept.
     */
    static ObjectWrapper wrap(Object object) {
        return new Stub();
    }

    class Stub extends Binder implements ObjectWrapper {
        private static final String DESCRIPTOR = "com.garvivo.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * A binder of this process gives back the same wrapper; one from elsewhere is only held,
         * since the interface has no calls of its own.
         */
        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ObjectWrapper ? (ObjectWrapper) local : () -> binder;
        }
    }
}
