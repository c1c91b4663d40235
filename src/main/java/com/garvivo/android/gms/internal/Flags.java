package com.garvivo.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;

import com.garvivo.android.gms.common.PlayServicesUtil;

@bfm
public final class Flags {
   private Context e;
   private final Object a = new Object();
   SharedPreferences d = null;
   private final ConditionVariable b = new ConditionVariable();
   private volatile boolean c = false;

   /**
    * Runs once. After success the volatile c lets callers skip the lock. If no context is found, c
    * stays false and a later call retries.
    */
   public final void initialize(Context sourceContext) {
      if(!this.c) {
         synchronized(this.a) {
            if(!this.c) {
               // getApplicationContext may return null, so the given context is kept instead.
               this.e = sourceContext.getApplicationContext();
               if(this.e == null) {
                  this.e = sourceContext;
               }

               try {
                  Context preferencesContext = PlayServicesUtil.getRemoteContext(sourceContext);
                  if(preferencesContext == null && sourceContext != null) {
                     Context applicationContext = sourceContext.getApplicationContext();
                     if(applicationContext != null) {
                        preferencesContext = applicationContext;
                     } else {
                        preferencesContext = sourceContext;
                     }
                  }

                  // With no context the preferences stay unset. The finally block still opens b,
                  // so readers use defaults instead of waiting.
                  if(preferencesContext == null) {
                     return;
                  }

                  MobileAdsCore.getFlagsConstants();
                  this.d = preferencesContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
                  this.c = true;
               } finally {
                  this.b.open();
               }
            }

         }
      }
   }

   /**
    * Waits up to 5000 ms for the first initialization attempt to finish, and throws if none has.
    */
   public final <T> T getValue(Flag<T> flag) {
      if(!this.b.block(5000L)) {
         throw new IllegalStateException("Flags.initialize() was not called!");
      } else {
         // Until the preferences are loaded the flag's default value is used.
         if(!this.c || this.d == null) {
            synchronized(this.a) {
               // Checked again under the lock because initialization may finish between the two
               // checks.
               if(!this.c || this.d == null) {
                  return flag.getDefaultValue();
               }
            }
         }

         return (T) TaskRunner.run(this.e, new FlagValueReader(this, flag));
      }
   }
}
