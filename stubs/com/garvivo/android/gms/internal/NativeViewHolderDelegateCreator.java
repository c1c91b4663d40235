// Stand-in for the ads SDK's native view holder delegate creator (not served); the SDK code only constructs it.
package com.garvivo.android.gms.internal;

public final class NativeViewHolderDelegateCreator {
}
