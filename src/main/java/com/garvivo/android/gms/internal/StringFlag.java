package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

final class StringFlag extends Flag {
   StringFlag(int flagId, String key, String defaultValue) {
      super(flagId, key, defaultValue);
   }

   public final Object a(SharedPreferences preferences) {
      return preferences.getString(this.getKey(), (String)this.getDefaultValue());
   }

   public final Object a(JSONObject json) {
      // Falls back to the default only when the key is absent. Present values of any type are
      // turned into text.
      return json.optString(this.getKey(), (String)this.getDefaultValue());
   }

   public final void a(SharedPreferences.Editor editor, Object value) {
      String flagValue = (String)value;
      editor.putString(this.getKey(), flagValue);
   }
}
