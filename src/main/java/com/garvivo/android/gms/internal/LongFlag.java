/*
 * Holds a flag whose value is a long. It reads the value from SharedPreferences or a JSONObject,
 * falling back to the default given to the constructor, and writes it through a
 * SharedPreferences.Editor.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class LongFlag extends Flag {
   LongFlag(int flagId, String key, Long defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object read(SharedPreferences preferences) {
      // getLong throws ClassCastException when the key holds a value that is not a long.
      return Long.valueOf(preferences.getLong(this.getKey(), ((Long)this.getDefaultValue()).longValue()));
   }

   public final Object read(JSONObject json) {
      // optLong coerces numbers and numeric strings, truncating fractions. A missing or unparsable
      // value yields the default.
      return Long.valueOf(json.optLong(this.getKey(), ((Long)this.getDefaultValue()).longValue()));
   }

   public final void write(SharedPreferences.Editor editor, Object value) {
      Long flagValue = (Long)value;
      editor.putLong(this.getKey(), flagValue.longValue());
   }
}
