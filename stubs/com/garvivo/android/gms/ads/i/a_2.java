// Stand-in for the ads SDK's obfuscated public video lifecycle callbacks (not served); only the members the SDK code calls.
package com.garvivo.android.gms.ads.i;

/**
 * asg forwards to these. Every callback does nothing unless overridden.
 */
public abstract class a_2 {
    public void a() {
    }

    public void a(boolean muted) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
