/*
 * Integer-valued flag that stores its key as an int in SharedPreferences and reads it from JSON
 * with the same default.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class IntegerFlag extends Flag {
   IntegerFlag(int flagId, String key, Integer defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object read(SharedPreferences preferences) {
      // If the key is stored with a type other than int, getInt throws ClassCastException instead
      // of returning the default.
      return Integer.valueOf(preferences.getInt(this.getKey(), ((Integer)this.getDefaultValue()).intValue()));
   }

   /**
    * optInt coerces numbers and numeric strings, truncating fractions, so 2.9 becomes 2. Anything
    * else gives the default.
    */
   public final Object read(JSONObject json) {
      return Integer.valueOf(json.optInt(this.getKey(), ((Integer)this.getDefaultValue()).intValue()));
   }

   public final void write(SharedPreferences.Editor editor, Object value) {
      // A value that is not an Integer fails this cast, and a null value throws
      // NullPointerException when unboxed.
      Integer flagValue = (Integer)value;
      editor.putInt(this.getKey(), flagValue.intValue());
   }
}
