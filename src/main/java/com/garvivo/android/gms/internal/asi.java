package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class asi implements Parcelable.Creator {
   /**
    * Field ids 2, 3 and 4 map to the first, second and third constructor arguments by id, whatever
    * their order in the parcel.
    */
   public final Object createFromParcel(Parcel parcel) {
      int end = pq.a(parcel);
      boolean third = false;
      boolean first = false;
      boolean second = false;

      // Missing ids leave their value false, and unknown ids are skipped.
      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         switch(65535 & header) {
         case 2:
            first = pq.c(parcel, header);
            break;
         case 3:
            second = pq.c(parcel, header);
            break;
         case 4:
            third = pq.c(parcel, header);
            break;
         default:
            pq.b(parcel, header);
         }
      }

      pq.q(parcel, end);
      return new ash(first, second, third);
   }

   public final Object[] newArray(int size) {
      return new ash[size];
   }
}
