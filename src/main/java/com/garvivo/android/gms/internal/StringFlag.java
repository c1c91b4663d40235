/*
 * String flag: reads its value under its key from SharedPreferences or a JSONObject, falling back
 * to the stored default, and writes a String back through an editor.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class StringFlag extends Flag {
   StringFlag(int flagId, String key, String defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object read(SharedPreferences preferences) {
      return preferences.getString(this.getKey(), (String)this.getDefaultValue());
   }

   public final Object read(JSONObject json) {
      // The default is returned only when the key is missing. A present value of another type
      // comes back as text, for example 5 as "5".
      return json.optString(this.getKey(), (String)this.getDefaultValue());
   }

   public final void write(SharedPreferences.Editor editor, Object value) {
      String flagValue = (String)value;
      editor.putString(this.getKey(), flagValue);
   }
}
