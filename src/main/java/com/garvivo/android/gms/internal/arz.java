/*
 * Runnable posted by ary.b(apa). If ary holds a listener, it calls a(1) on it and logs any
 * RemoteException instead of rethrowing it.
 */
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

final class arz implements Runnable {
   private ary a;

   arz(ary owner) {
      this.a = owner;
   }

   public final void run() {
      if(this.a.a != null) {
         try {
            this.a.a.a(1);
         } catch (RemoteException e) {
            jn.c("Could not notify onAdFailedToLoad event.", e);
         }
      }

   }
}
