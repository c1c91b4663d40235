// Stand-in for the ads SDK's parcel utility (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Same encoding as ParcelHelper, plus the reading side of a parcelable.
 */
public final class ParcelUtil {
    private ParcelUtil() {
    }

    public static void writeStrongInterface(Parcel parcel, IInterface value) {
        ParcelHelper.write(parcel, value);
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        ParcelHelper.write(parcel, value);
    }

    /**
     * Reads what writeParcelable wrote: 0 for null, otherwise 1 and the object.
     */
    public static <T extends Parcelable> T readParcelable(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static boolean readBoolean(Parcel parcel) {
        return ParcelHelper.readBoolean(parcel);
    }

    public static void writeBoolean(Parcel parcel, boolean value) {
        ParcelHelper.writeBoolean(parcel, value);
    }
}
