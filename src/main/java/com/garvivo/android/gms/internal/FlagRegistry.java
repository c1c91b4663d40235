/*
 * Keeps three lists of flags: every flag passed to register, plus two lists of string flags filled
 * through b(Flag) and c(Flag). a() returns the current non-null values of the b(Flag) list, read
 * through MobileAdsCore.getFlags(), and b() appends the non-null values of the c(Flag) list after
 * them. The three-argument a copies flags from a JSONObject into a preferences editor.
 */
package com.garvivo.android.gms.internal;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

@bfm
public final class FlagRegistry {
   private final Collection<Flag<?>> allFlags = new ArrayList<>();
   private final Collection<Flag<String>> b = new ArrayList<>();
   private final Collection<Flag<String>> c = new ArrayList<>();

   public final List<String> b() {
      // Starting from a()'s list puts those values first in the result.
      List<String> values = this.a();
      Iterator<Flag<String>> iterator = this.c.iterator();

      while(iterator.hasNext()) {
         Flag<String> flag = iterator.next();
         String value = MobileAdsCore.getFlags().getValue(flag);
         // A null value is left out, so the result can be shorter than the list of flags.
         if(value != null) {
            values.add(value);
         }
      }

      return values;
   }

   public final List<String> a() {
      List<String> values = new ArrayList<>();
      Iterator<Flag<String>> iterator = this.b.iterator();

      while(iterator.hasNext()) {
         Flag<String> flag = iterator.next();
         String value = MobileAdsCore.getFlags().getValue(flag);
         if(value != null) {
            values.add(value);
         }
      }

      return values;
   }

   public final void register(Flag flag) {
      this.allFlags.add(flag);
   }

   public final void b(Flag<String> flag) {
      this.b.add(flag);
   }

   public final void c(Flag<String> flag) {
      this.c.add(flag);
   }

   public final void a(SharedPreferences.Editor editor, int source, JSONObject json) {
      Iterator<Flag<?>> iterator = this.allFlags.iterator();

      while(iterator.hasNext()) {
         Flag<?> flag = iterator.next();
         // Only flags with id 1 are copied. Each read falls back to the flag's default when the
         // key is missing, so that default is what gets written.
         if(flag.getFlagId() == 1) {
            ((Flag)flag).write(editor, flag.read(json));
         }
      }

   }
}
