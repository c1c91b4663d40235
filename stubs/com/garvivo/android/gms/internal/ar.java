// Stand-in for the ads SDK's obfuscated owner of the tasks as and at (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * Shape only: nothing in the app creates as or at, so none of this runs. Every member type is ar.
 */
class ar {
    static ar d;
    ar h;
    ar l;

    void a(ew result) {
    }

    void a() {
    }

    void a(au first, av second) {
    }

    ar b(Object value) {
        return null;
    }
}
