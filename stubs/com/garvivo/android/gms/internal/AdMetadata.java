// Stand-in for the ads SDK's ad metadata (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

public final class AdMetadata {
}
