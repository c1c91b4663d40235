// Stand-in for the ads SDK's fallback for the mobile ads settings (not served); the SDK code only constructs it (the running fallback is asa).
package com.garvivo.android.gms.internal;

public final class StubVideoController {
}
