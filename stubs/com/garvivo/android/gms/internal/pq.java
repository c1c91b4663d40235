// Stand-in for the ads SDK's obfuscated safe-parcel reader (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.Parcel;

/**
 * The obfuscated twin of ParcelReader, used by ase and asi.
 */
public final class pq {
    private pq() {
    }

    public static int a(Parcel parcel) {
        return ParcelReader.validateObjectHeader(parcel);
    }

    public static void b(Parcel parcel, int header) {
        ParcelReader.skipUnknownField(parcel, header);
    }

    public static boolean c(Parcel parcel, int header) {
        return ParcelReader.readBoolean(parcel, header);
    }

    public static String j(Parcel parcel, int header) {
        return ParcelReader.createString(parcel, header);
    }

    public static void q(Parcel parcel, int end) {
        ParcelReader.ensureAtEnd(parcel, end);
    }
}
