/*
 * Copy of an ape that parcels only three of its ten values: a as field 2, b as field 3 and e as
 * field 6. The other seven are not written.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;

@bfm
public final class asf extends ape {
   public asf(ape adSize) {
      super(adSize.a, adSize.b, adSize.c, adSize.d, adSize.e, adSize.f, adSize.g, adSize.h, adSize.i, adSize.j);
   }

   public final void writeToParcel(Parcel dest, int flags) {
      int dataPos = ParcelWriter.beginObjectHeader(dest);
      ParcelWriter.writeString(dest, 2, super.a, false);
      ParcelWriter.writeInt(dest, 3, super.b);
      ParcelWriter.writeInt(dest, 6, super.e);
      ParcelWriter.finishHeader(dest, dataPos);
   }
}
