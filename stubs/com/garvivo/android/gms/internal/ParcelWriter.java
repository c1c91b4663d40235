// Stand-in for the ads SDK's safe-parcel writer (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;

/**
 * Writes the tagged-field format that ParcelReader reads: a header of id and size per field,
 * inside an object header of id 0x4F45 whose size is filled in when the object is finished.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * Begins an object; pass the returned position to finishHeader once its fields are written.
     */
    public static int beginObjectHeader(Parcel parcel) {
        return begin(parcel, 0x4F45);
    }

    public static void finishHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /**
     * A null string is left out, or written as an empty field when writeNull is set.
     */
    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        if (value == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeString(value);
        finishHeader(parcel, start);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    private static int begin(Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
}
