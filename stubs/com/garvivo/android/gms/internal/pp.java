// Stand-in for the ads SDK's obfuscated safe-parcelable base (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcelable;

/**
 * Subclasses such as asd write themselves with ParcelWriter.
 */
public abstract class pp implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
