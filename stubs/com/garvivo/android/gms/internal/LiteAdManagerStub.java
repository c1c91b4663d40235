// Stand-in for the ads SDK's lite ad manager stub (not served); the SDK code only constructs it (the running fallback is ary).
package com.garvivo.android.gms.internal;

public final class LiteAdManagerStub {
}
