package com.garvivo.android.gms.internal;

import android.content.Context;

import java.util.concurrent.Callable;

final class FlagsInitializer implements Callable {
   private Context context;

   FlagsInitializer(Context context) {
      this.context = context;
   }

   /**
    * Passes the context to Flags.initialize. The null result has no meaning.
    */
   public final Object call() throws Exception {
      MobileAdsCore.getFlags().initialize(this.context);
      return null;
   }
}
