/*
 * Boolean flag: reads its value under its key from SharedPreferences or a JSONObject, falling back
 * to the stored default, and writes a Boolean back through an editor.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class BooleanFlag extends Flag {
   BooleanFlag(int flagId, String key, Boolean defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object read(SharedPreferences preferences) {
      return Boolean.valueOf(preferences.getBoolean(this.getKey(), ((Boolean)this.getDefaultValue()).booleanValue()));
   }

   public final Object read(JSONObject json) {
      // optBoolean also accepts the strings "true" and "false"; any other value, or a missing key,
      // gives the default.
      return Boolean.valueOf(json.optBoolean(this.getKey(), ((Boolean)this.getDefaultValue()).booleanValue()));
   }

   public final void write(SharedPreferences.Editor editor, Object value) {
      Boolean flagValue = (Boolean)value;
      editor.putBoolean(this.getKey(), flagValue.booleanValue());
   }
}
