/*
 * Rebuilds an AppInfoParcel from a parcel written as a sequence of tagged fields. createFromParcel
 * first reads the object header to learn where the object ends. It then loops, reading one field
 * header at a time, choosing the field by id and letting ParcelReader read its body, until the
 * data position reaches that end. Fields missing from the parcel keep their defaults, null or
 * false. Ids outside 1 to 9 go to skipUnknownField.
 */
package com.garvivo.android.gms.internal;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class AppInfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the data position just past this object. The loop compares against it, so it
        // stops there even if more data follows in the parcel.
        int end = ParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        VersionInfoParcel versionInfo = null;
        ApplicationInfo applicationInfo = null;
        String stringValue = null;
        ArrayList<String> stringList = null;
        PackageInfo packageInfo = null;
        String secondStringValue = null;
        boolean flag = false;
        String thirdStringValue = null;
        while (parcel.dataPosition() < end) {
            // The whole header int, not just the id, is passed on to each reader and to
            // skipUnknownField.
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (0xffff & readInt) {
                case 1:
                    bundle = ParcelReader.createBundle(parcel, readInt);
                    break;
                case 2:
                    versionInfo = ParcelReader.createParcelable(parcel, readInt, VersionInfoParcel.CREATOR);
                    break;
                case 3:
                    applicationInfo = ParcelReader.createParcelable(parcel, readInt, ApplicationInfo.CREATOR);
                    break;
                case 4:
                    stringValue = ParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    stringList = ParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    packageInfo = ParcelReader.createParcelable(parcel, readInt, PackageInfo.CREATOR);
                    break;
                case 7:
                    secondStringValue = ParcelReader.createString(parcel, readInt);
                    break;
                case 8:
                    flag = ParcelReader.readBoolean(parcel, readInt);
                    break;
                case 9:
                    thirdStringValue = ParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Handing unknown ids to skipUnknownField, instead of failing, lets the loop
                    // continue with the next field header.
                    ParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that the loop finished exactly at end, which catches a last field that read past
        // the object's boundary.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow field ids 1 through 9 in order.
        return new AppInfoParcel(bundle, versionInfo, applicationInfo, stringValue, stringList, packageInfo, secondStringValue, flag, thirdStringValue);
    }

    @Override
    public final Object[] newArray(int size) {
        return new AppInfoParcel[size];
    }
}
