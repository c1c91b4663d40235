package com.garvivo.android.gms.internal;

import java.util.concurrent.Callable;

final class FlagValueReader implements Callable {
   private Flag a;
   private Flags b;

   FlagValueReader(Flags flags, Flag flag) {
      this.b = flags;
      this.a = flag;
   }

   /**
    * Reads the flag from the preferences of the Flags it was built with.
    */
   public final Object call() {
      return this.a.read(this.b.preferences);
   }
}
