/*
 * A settings object that accepts every call and does nothing with it. It keeps no state, so it can
 * serve wherever a settings object is required.
 */
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

/**
 * Inert settings object. getAppVolume is always 1.0 and isAppMuted always false. Every other call does
 * nothing.
 */
public final class InertMobileAdsSettingManager extends MobileAdsSettingManagerStub {
   public final float getAppVolume() throws RemoteException {
      // Fixed: after setAppVolume(0.5f), this still returns 1.0.
      return 1.0F;
   }

   public final void initialize() throws RemoteException {
   }

   public final void setAppVolume(float appVolume) throws RemoteException {
   }

   public final void initializeWithContext(ObjectWrapper appContext, String appId) throws RemoteException {
   }

   public final boolean isAppMuted() throws RemoteException {
      // Likewise, setAppMuted(true) leaves this result false.
      return false;
   }

   public final void setAppId(String appId) throws RemoteException {
   }

   public final void setAppIdWithContext(String appId, ObjectWrapper appContext) throws RemoteException {
   }

   public final void setAppMuted(boolean appMuted) throws RemoteException {
   }
}
