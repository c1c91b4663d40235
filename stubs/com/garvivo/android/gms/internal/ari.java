// Stand-in for an obfuscated ads SDK type that ary's signatures name (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

public interface ari {
}
