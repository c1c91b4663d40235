package com.garvivo.android.gms.internal;

import java.util.List;

/**
 * Maps a list of strings to a list. NonNullStringListTransform turns null into an empty list.
 */
public interface StringListTransform {
   List<String> apply(List<String> list);
}
