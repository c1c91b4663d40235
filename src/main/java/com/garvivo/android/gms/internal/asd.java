/*
 * Parcelable holder of a search query string, taken from a SearchAdRequest or given directly.
 * writeToParcel stores the query as field 15 inside an object header, which ase reads back.
 */
package com.garvivo.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.garvivo.android.gms.ads.search.SearchAdRequest;

@bfm
public final class asd extends pp {
   public static final Parcelable.Creator<asd> CREATOR = new ase();
   public final String a;

   public asd(SearchAdRequest searchAdRequest) {
      this.a = searchAdRequest.getQuery();
   }

   asd(String query) {
      this.a = query;
   }

   public final void writeToParcel(Parcel dest, int flags) {
      int dataPos = ParcelWriter.beginObjectHeader(dest);
      ParcelWriter.writeString(dest, 15, this.a, false);
      ParcelWriter.finishHeader(dest, dataPos);
   }
}
