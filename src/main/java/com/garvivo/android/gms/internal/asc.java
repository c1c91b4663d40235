/*
 * Runnable posted by asb.a(da). It calls a(1) on asb's stored listener when one is set, and logs
 * rather than rethrows a RemoteException.
 */
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

final class asc implements Runnable {
   private asb a;

   asc(asb owner) {
      this.a = owner;
   }

   public final void run() {
      if(this.a.a != null) {
         try {
            this.a.a.a(1);
         } catch (RemoteException e) {
            jn.c("Could not notify onRewardedVideoAdFailedToLoad event.", e);
         }
      }

   }
}
