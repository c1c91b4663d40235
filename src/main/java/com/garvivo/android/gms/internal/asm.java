package com.garvivo.android.gms.internal;

import java.util.List;

/**
 * Maps a list of strings to a list. asl turns null into an empty list.
 */
public abstract interface asm {
   List<String> a(List<String> list);
}
