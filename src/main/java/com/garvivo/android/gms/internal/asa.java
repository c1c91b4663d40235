package com.garvivo.android.gms.internal;

import android.os.RemoteException;

/**
 * Inert settings object. b() always reports 1.0 and c() always false. Every other call does
 * nothing.
 */
public final class asa extends aqy {
   public final float b() throws RemoteException {
      return 1.0F;
   }

   public final void a() throws RemoteException {
   }

   public final void a(float appVolume) throws RemoteException {
   }

   public final void a(com.garvivo.android.gms.a.a_2 appContext, String appId) throws RemoteException {
   }

   public final boolean c() throws RemoteException {
      return false;
   }

   public final void a(String appId) throws RemoteException {
   }

   public final void a(String appId, com.garvivo.android.gms.a.a_2 appContext) throws RemoteException {
   }

   public final void a(boolean appMuted) throws RemoteException {
   }
}
