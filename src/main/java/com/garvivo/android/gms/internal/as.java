/*
 * Runnable that passes its ew result to a on the owner's h, then calls a on the owner's l and
 * clears l if it is set.
 */
package com.garvivo.android.gms.internal;

final class as implements Runnable {
   private ar b;
   private ew a;

   as(ar owner, ew result) {
      this.b = owner;
      this.a = result;
   }

   public final void run() {
      this.b.h.a(this.a);
      if(this.b.l != null) {
         this.b.l.a();
         this.b.l = null;
      }

   }
}
