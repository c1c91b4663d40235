package com.garvivo.android.gms.internal;

import java.util.concurrent.Callable;

final class FlagValueReader implements Callable {
   private Flag flag;
   private Flags flags;

   FlagValueReader(Flags flags, Flag flag) {
      this.flags = flags;
      this.flag = flag;
   }

   /**
    * Reads the flag from the preferences of the Flags it was built with.
    */
   public final Object call() {
      return this.flag.read(this.flags.preferences);
   }
}
