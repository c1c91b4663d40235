// Stand-in for the ads SDK's NativeAdOptions (not served); only the members the SDK code calls.
package com.garvivo.android.gms.ads.options;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The SDK code reads none of its fields, so it carries none: it writes nothing and reads nothing
 * back.
 */
public final class NativeAdOptions implements Parcelable {
    public static final Parcelable.Creator<NativeAdOptions> CREATOR = new Parcelable.Creator<NativeAdOptions>() {
        @Override
        public NativeAdOptions createFromParcel(Parcel source) {
            return new NativeAdOptions();
        }

        @Override
        public NativeAdOptions[] newArray(int size) {
            return new NativeAdOptions[size];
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
