// Stand-in for the ads SDK's version info parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK code reads none of its fields, so it carries none: it writes nothing and reads nothing
 * back.
 */
public class VersionInfoParcel implements Parcelable {
    public static final Parcelable.Creator<VersionInfoParcel> CREATOR = new Parcelable.Creator<VersionInfoParcel>() {
        @Override
        public VersionInfoParcel createFromParcel(Parcel source) {
            return new VersionInfoParcel();
        }

        @Override
        public VersionInfoParcel[] newArray(int size) {
            return new VersionInfoParcel[size];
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
