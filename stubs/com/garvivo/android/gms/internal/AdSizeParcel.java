// Stand-in for the ads SDK's ad size parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK code reads none of its fields, so it carries none and writes nothing.
 */
public class AdSizeParcel implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
