package com.garvivo.android.gms.internal;

import java.util.Collections;
import java.util.List;

@bfm
public final class asl implements asm {
   /**
    * Null becomes an immutable empty list. Any other list is returned as is, not copied.
    */
   public final List<String> a(List<String> start) {
      return start == null?Collections.<String>emptyList():start;
   }
}
