// Stand-in for the ads SDK's flag registry (not served); the SDK code only constructs it.
package com.garvivo.android.gms.internal;

public final class FlagRegistry {
}
