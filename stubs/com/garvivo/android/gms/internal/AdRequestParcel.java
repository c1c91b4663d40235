// Stand-in for the ads SDK's ad request parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK code reads none of its fields, so it carries none: it writes nothing and reads nothing
 * back.
 */
public class AdRequestParcel implements Parcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new Parcelable.Creator<AdRequestParcel>() {
        @Override
        public AdRequestParcel createFromParcel(Parcel source) {
            return new AdRequestParcel();
        }

        @Override
        public AdRequestParcel[] newArray(int size) {
            return new AdRequestParcel[size];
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
