/*
 * Float flag: reads its value under its key from SharedPreferences or a JSONObject, falling back
 * to the stored default, and writes a Float back through an editor.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class FloatFlag extends Flag {
   FloatFlag(int flagId, String key, Float defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object read(SharedPreferences preferences) {
      return Float.valueOf(preferences.getFloat(this.getKey(), ((Float)this.getDefaultValue()).floatValue()));
   }

   public final Object read(JSONObject json) {
      // The float default widens to double for optDouble, and the result is narrowed back. For
      // example, 0.5f is passed as 0.5 and returned as 0.5f.
      return Float.valueOf((float)json.optDouble(this.getKey(), ((Float)this.getDefaultValue()).floatValue()));
   }

   public final void write(SharedPreferences.Editor editor, Object value) {
      Float flagValue = (Float)value;
      editor.putFloat(this.getKey(), flagValue.floatValue());
   }
}
