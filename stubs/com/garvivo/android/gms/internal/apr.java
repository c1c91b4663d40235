// Stand-in for the ads SDK's obfuscated holder of the flag objects (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * One instance of each for the process: every Flag registers with e(), and f() reads the flags.
 */
final class apr {
    private static final FlagsConstants flagsConstants = new FlagsConstants();
    private static final FlagRegistry flagRegistry = new FlagRegistry();
    private static final Flags flags = new Flags();

    private apr() {
    }

    static FlagsConstants d() {
        return flagsConstants;
    }

    static FlagRegistry e() {
        return flagRegistry;
    }

    static Flags f() {
        return flags;
    }
}
