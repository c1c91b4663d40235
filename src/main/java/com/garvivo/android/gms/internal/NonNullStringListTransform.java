/*
 * Replaces a null list with an empty list and returns any other list unchanged.
 */
package com.garvivo.android.gms.internal;

import java.util.Collections;
import java.util.List;

@bfm
public final class NonNullStringListTransform implements StringListTransform {
   public final List<String> apply(List<String> list) {
      return list == null?Collections.<String>emptyList():list;
   }
}
