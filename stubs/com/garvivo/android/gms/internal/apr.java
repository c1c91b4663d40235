// Stand-in for the ads SDK's obfuscated holder of the flag objects (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * One instance of each for the process: every Flag registers with e(), and f() reads the flags.
 */
final class apr {
    private static final asv flagsConstants = new asv();
    private static final asu flagRegistry = new asu();
    private static final asw flags = new asw();

    private apr() {
    }

    static asv d() {
        return flagsConstants;
    }

    static asu e() {
        return flagRegistry;
    }

    static asw f() {
        return flags;
    }
}
