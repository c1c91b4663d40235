// Stand-in for the ads SDK's remote ad overlay creator (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.app.Activity;

/**
 * There is no ads service here to create one, so it returns null and the creation task falls back.
 */
public final class RemoteAdOverlayCreator {
    AdOverlay createAdOverlay(Activity activity) {
        return null;
    }
}
