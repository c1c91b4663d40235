/*
 * Adapts a VideoController.VideoLifecycleCallbacks to the arg type. Each of the five methods calls
 * the same-named method on the wrapped object and passes the muted flag through unchanged.
 */
package com.garvivo.android.gms.internal;

public final class VideoLifecycleCallbacksAdapter extends arg {
   private final com.garvivo.android.gms.ads.VideoController.VideoLifecycleCallbacks a;

   public VideoLifecycleCallbacksAdapter(com.garvivo.android.gms.ads.VideoController.VideoLifecycleCallbacks callbacks) {
      this.a = callbacks;
   }

   public final void a() {
      this.a.a();
   }

   public final void a(boolean muted) {
      this.a.a(muted);
   }

   public final void b() {
      this.a.b();
   }

   public final void c() {
      this.a.c();
   }

   public final void d() {
      this.a.d();
   }
}
