// Stand-in for the ads SDK's ad config parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An AdSizeParcel, as the creation tasks pass it where ClientApi takes one. It carries no fields.
 */
public class AdConfigParcel extends AdSizeParcel {
    public static final Parcelable.Creator<AdConfigParcel> CREATOR = new Parcelable.Creator<AdConfigParcel>() {
        @Override
        public AdConfigParcel createFromParcel(Parcel source) {
            return new AdConfigParcel();
        }

        @Override
        public AdConfigParcel[] newArray(int size) {
            return new AdConfigParcel[size];
        }
    };
}
