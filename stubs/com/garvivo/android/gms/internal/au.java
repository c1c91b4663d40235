// Stand-in for an obfuscated ads SDK callback that at creates (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

final class au {
    au(at task) {
    }
}
