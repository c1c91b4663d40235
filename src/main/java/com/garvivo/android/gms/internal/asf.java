package com.garvivo.android.gms.internal;

import android.os.Parcel;

@bfm
public final class asf extends ape {
   public asf(ape appList) {
      super(appList.a, appList.b, appList.c, appList.d, appList.e, appList.f, appList.g, appList.h, appList.i, appList.j);
   }

   /**
    * Only a, b and e are written, under ids 2, 3 and 6. The other copied fields are not written.
    */
   public final void writeToParcel(Parcel dest, int flags) {
      int dataPos = ps.a(dest);
      ps.a(dest, 2, super.a, false);
      ps.a(dest, 3, super.b);
      ps.a(dest, 6, super.e);
      ps.a(dest, dataPos);
   }
}
