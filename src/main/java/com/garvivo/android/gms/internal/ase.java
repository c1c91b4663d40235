/*
 * Rebuilds asd from a parcel. It reads the object header, takes the string in field 15 as the
 * query, skips any other field, then checks the end position.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class ase implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Stays null when the parcel has no field 15.
      String text = null;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header give the field number. For example, header 0x0008000F
         // masks to 15.
         switch(65535 & header) {
         case 15:
            text = ParcelReader.createString(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      return new asd(text);
   }

   public final Object[] newArray(int size) {
      return new asd[size];
   }
}
