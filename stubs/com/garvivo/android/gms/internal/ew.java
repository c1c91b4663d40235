// Stand-in for an obfuscated ads SDK result type that as hands on (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

class ew {
}
