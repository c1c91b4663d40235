// Stand-in for the ads SDK's flags constants (not served); the SDK code only constructs it.
package com.garvivo.android.gms.internal;

public final class FlagsConstants {
}
