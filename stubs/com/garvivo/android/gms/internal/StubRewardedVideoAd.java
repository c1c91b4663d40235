// Stand-in for the ads SDK's stub rewarded video ad (not served); the SDK code only constructs it (the running fallback is asb).
package com.garvivo.android.gms.internal;

public final class StubRewardedVideoAd {
}
