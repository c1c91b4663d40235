/*
 * Rebuilds ash from a parcel. Booleans read from fields 2, 3 and 4 are passed to the constructor,
 * and fields with other numbers are skipped.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class asi implements Parcelable.Creator {
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.validateObjectHeader(parcel);
      // Each boolean stays false when its field is missing from the parcel.
      boolean third = false;
      boolean first = false;
      boolean second = false;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The low 16 bits of the header give the field number. For example, a header whose low
         // half is 4 sets third.
         switch(65535 & header) {
         case 2:
            first = ParcelReader.readBoolean(parcel, header);
            break;
         case 3:
            second = ParcelReader.readBoolean(parcel, header);
            break;
         case 4:
            third = ParcelReader.readBoolean(parcel, header);
            break;
         default:
            ParcelReader.skipUnknownField(parcel, header);
         }
      }

      ParcelReader.ensureAtEnd(parcel, end);
      // Arguments go in field order 2, 3, 4, which is not the order the locals are declared in.
      return new ash(first, second, third);
   }

   public final Object[] newArray(int size) {
      return new ash[size];
   }
}
