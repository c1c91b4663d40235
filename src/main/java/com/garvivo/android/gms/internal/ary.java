/*
 * Ad implementation that never loads anything. It keeps only the listener given to a(apx), ignores
 * every other setter, and returns null or false from every getter. A load request through b(apa)
 * logs a message and posts arz through jc.a, and arz reports failure code 1 to the stored
 * listener.
 */
package com.garvivo.android.gms.internal;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

public final class ary extends aqj {
   /**
    * Read by arz when the posted runnable runs. It stays null until a(apx) is called, and in that
    * case no failure is reported.
    */
   apx a;

   public final void a(apx adListener) {
      this.a = adListener;
   }

   /**
    * This and the other void methods below accept their argument and discard it, so setting them
    * has no effect.
    */
   public final void a(apu adListener) {
   }

   public final void a(ape adSize) {
   }

   public final void a(aqu appList) {
   }

   public final void a(aqn appList) {
   }

   public final String a() {
      return null;
   }

   public final void a(ari appList) {
   }

   public final void a(bdg handler, String appList) {
   }

   public final void a(ash options) {
   }

   public final void a(bda callback) {
   }

   public final boolean b(apa adRequest) {
      // No ad can load without current Google Play services, so the failure is reported on the main thread.
      jn.c("This app is using a lightweight version of the Google Mobile Ads SDK that requires the latest Google Play services to be installed, but Google Play services is either missing or out of date.");
      jc.a.post(new arz(this));
      // A load request always returns false here, whether or not a listener is set.
      return false;
   }

   public final boolean l() {
      return false;
   }

   public final ObjectWrapper j() {
      return null;
   }

   public final void a(ats value) {
   }

   public final void c(boolean enabled) {
   }

   public final void a(String appList) {
   }

   public final void n() {
   }

   public final void i() {
   }

   public final void b(boolean appList) {
   }

   public final boolean q() {
      return false;
   }

   public final aqn B() {
      return null;
   }

   public final apx C() {
      return null;
   }

   public final String A() {
      return null;
   }

   public final ape k() {
      return null;
   }

   public final arc r() {
      return null;
   }

   public final void a(cu listener) {
   }

   public final String i_() {
      return null;
   }

   public final void D() {
   }

   public final void m() {
   }

   public final void p() {
   }

   public final void o() {
   }
}
