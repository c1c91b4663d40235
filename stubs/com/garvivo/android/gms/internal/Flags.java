// Stand-in for the ads SDK's flags (not served); the SDK code only constructs it.
package com.garvivo.android.gms.internal;

public final class Flags {
}
