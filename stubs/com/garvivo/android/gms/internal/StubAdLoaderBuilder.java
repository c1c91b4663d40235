// Stand-in for the ads SDK's stub ad loader builder (not served); the SDK code only constructs it.
package com.garvivo.android.gms.internal;

public final class StubAdLoaderBuilder {
}
