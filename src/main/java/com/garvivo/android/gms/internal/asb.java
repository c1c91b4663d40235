/*
 * Rewarded video implementation that never loads anything. It keeps only the listener given to
 * a(cu), ignores the other calls, and returns null or false from its getters. A load through a(da)
 * logs a message and posts asc through jc.a, and asc reports failure code 1 to the stored
 * listener.
 */
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

public final class asb extends cq {
   /**
    * Read by asc when the posted runnable runs. If it is null, no failure is reported.
    */
   cu a;

   public final String f() throws RemoteException {
      return null;
   }

   public final void a(ObjectWrapper wrappedContext) throws RemoteException {
   }

   public final void a() throws RemoteException {
   }

   public final void a(cu listener) throws RemoteException {
      this.a = listener;
   }

   public final void a(da request) throws RemoteException {
      // No rewarded video can load without current Google Play services, so the failure is reported on the main thread.
      jn.c("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
      // asc reads field a only when it runs, so a listener set before then still receives the
      // failure.
      jc.a.post(new asc(this));
   }

   public final void a(String appId) throws RemoteException {
   }

   public final void a(boolean appId) throws RemoteException {
   }

   public final void b(ObjectWrapper wrappedContext) throws RemoteException {
   }

   public final boolean b() throws RemoteException {
      return false;
   }

   public final void c() throws RemoteException {
   }

   public final void c(ObjectWrapper wrappedContext) throws RemoteException {
   }

   public final void d() throws RemoteException {
   }

   public final void e() throws RemoteException {
   }
}
