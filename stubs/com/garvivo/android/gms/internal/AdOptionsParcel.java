// Stand-in for the ads SDK's native ad options parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK code reads none of its fields, so it carries none: it writes nothing and reads nothing
 * back.
 */
public class AdOptionsParcel implements Parcelable {
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR = new Parcelable.Creator<AdOptionsParcel>() {
        @Override
        public AdOptionsParcel createFromParcel(Parcel source) {
            return new AdOptionsParcel();
        }

        @Override
        public AdOptionsParcel[] newArray(int size) {
            return new AdOptionsParcel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
