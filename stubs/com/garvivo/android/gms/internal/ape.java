// Stand-in for the ads SDK's obfuscated ad size parcel (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * asf copies all ten fields and writes a, b and e (ids 2, 3 and 6); nothing else reads them.
 */
public class ape {
    public final String a;
    public final int b;
    public final int c;
    public final boolean d;
    public final int e;
    public final int f;
    public final ape[] g;
    public final boolean h;
    public final boolean i;
    public final boolean j;

    ape(String a, int b, int c, boolean d, int e, int f, ape[] g, boolean h, boolean i, boolean j) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
    }
}
