/*
 * Runnable that sets the owner's l to the result of ar.d.b(null), then passes au and av, both
 * built around this runnable, to l.a.
 */
package com.garvivo.android.gms.internal;

import org.json.JSONObject;

final class at implements Runnable {
   private ar c;
   final JSONObject a;
   final String b;

   at(ar owner, JSONObject json, String key) {
      this.c = owner;
      this.a = json;
      this.b = key;
   }

   public final void run() {
      this.c.l = ar.d.b(null);
      this.c.l.a(new au(this), new av(this));
   }
}
