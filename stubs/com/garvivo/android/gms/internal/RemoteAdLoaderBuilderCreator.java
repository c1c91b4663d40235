// Stand-in for the ads SDK's remote ad loader builder creator (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.content.Context;

/**
 * There is no ads service here to create one, so it returns null and the creation task falls back.
 */
public final class RemoteAdLoaderBuilderCreator {
    AdLoaderBuilder createAdLoaderBuilder(Context context, String adUnitId, AdapterCreator adapterCreator) {
        return null;
    }
}
