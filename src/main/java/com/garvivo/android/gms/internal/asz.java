package com.garvivo.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class asz implements Callable {
   private Context a;

   asz(Context context) {
      this.a = context;
   }

   /**
    * Passes the context to apr.f().a. The null result has no meaning.
    */
   public final Object call() throws Exception {
      apr.f().a(this.a);
      return null;
   }
}
