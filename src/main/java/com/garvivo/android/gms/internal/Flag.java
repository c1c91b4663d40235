package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import org.json.JSONObject;

@bfm
public abstract class Flag<T> {
   private final T defaultValue;
   private final int flagId;
   private final String key;

   /**
    * Every flag registers itself when constructed, including those made by the factory
    * methods below.
    */
   Flag(int flagId, String key, T defaultValue) {
      this.flagId = flagId;
      this.key = key;
      this.defaultValue = defaultValue;
      MobileAdsCore.getFlagRegistry().register(this);
   }

   /**
    * Its default is null. Besides the constructor's call, it is also passed to FlagRegistry.b.
    */
   public static Flag<String> a(int flagId, String key) {
      Flag<String> flag = create(flagId, key, (String)null);
      MobileAdsCore.getFlagRegistry().b(flag);
      return flag;
   }

   public static Flag<Float> create(int flagId, String key, float defaultValue) {
      return new FloatFlag(flagId, key, Float.valueOf(defaultValue));
   }

   public static Flag<Integer> create(int flagId, String key, int defaultValue) {
      return new IntegerFlag(flagId, key, Integer.valueOf(defaultValue));
   }

   public static Flag<Long> create(int flagId, String key, long defaultValue) {
      return new LongFlag(flagId, key, Long.valueOf(defaultValue));
   }

   public static Flag<Boolean> create(int flagId, String key, Boolean defaultValue) {
      return new BooleanFlag(flagId, key, defaultValue);
   }

   public static Flag<String> create(int flagId, String key, String defaultValue) {
      return new StringFlag(flagId, key, defaultValue);
   }

   /**
    * Its default is null. Besides the constructor's call, it is also passed to FlagRegistry.c.
    */
   public static Flag<String> b(int flagId, String key) {
      Flag<String> flag = create(flagId, key, (String)null);
      MobileAdsCore.getFlagRegistry().c(flag);
      return flag;
   }

   protected abstract T read(SharedPreferences preferences);

   protected abstract T read(JSONObject json);

   public final String getKey() {
      return this.key;
   }

   public abstract void write(SharedPreferences.Editor editor, T value);

   public final T getDefaultValue() {
      return this.defaultValue;
   }

   public final int getFlagId() {
      return this.flagId;
   }
}
