// Stand-in for the ads SDK's obfuscated video options parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * Holds the three flags asi reads as ids 2, 3 and 4.
 */
public final class ash {
    public final boolean a;
    public final boolean b;
    public final boolean c;

    ash(boolean a, boolean b, boolean c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
