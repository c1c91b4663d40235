package com.garvivo.android.gms.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.ConditionVariable;

import com.garvivo.android.gms.common.PlayServicesUtil;

@bfm
public final class Flags {
   private Context context;
   private final Object lock = new Object();
   SharedPreferences preferences = null;
   private final ConditionVariable attemptFinished = new ConditionVariable();
   private volatile boolean initialized = false;

   /**
    * Runs once. Once initialized is true, callers skip the lock. If no context is found, initialized
    * stays false and a later call retries.
    */
   public final void initialize(Context sourceContext) {
      if(!this.initialized) {
         synchronized(this.lock) {
            if(!this.initialized) {
               // getApplicationContext may return null, so the given context is kept instead.
               this.context = sourceContext.getApplicationContext();
               if(this.context == null) {
                  this.context = sourceContext;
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

                  // With no context the preferences stay unset. finally still opens attemptFinished,
                  // so readers use defaults instead of waiting.
                  if(preferencesContext == null) {
                     return;
                  }

                  MobileAdsCore.getFlagsConstants();
                  this.preferences = preferencesContext.getSharedPreferences("google_ads_flags", Context.MODE_PRIVATE);
                  this.initialized = true;
               } finally {
                  this.attemptFinished.open();
               }
            }

         }
      }
   }

   /**
    * Waits up to 5000 ms for the first initialization attempt to finish, and throws if none has.
    */
   public final <T> T getValue(Flag<T> flag) {
      if(!this.attemptFinished.block(5000L)) {
         throw new IllegalStateException("Flags.initialize() was not called!");
      } else {
         // Until the preferences are loaded the flag's default value is used.
         if(!this.initialized || this.preferences == null) {
            synchronized(this.lock) {
               // Checked again under the lock because initialization may finish between the two
               // checks.
               if(!this.initialized || this.preferences == null) {
                  return flag.getDefaultValue();
               }
            }
         }

         return (T) TaskRunner.run(this.context, new FlagValueReader(this, flag));
      }
   }
}
