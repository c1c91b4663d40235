// Stand-in for the ads SDK's Play services utility (not served); only the members the SDK code calls.
package com.garvivo.android.gms.common;

import android.content.Context;

public final class PlayServicesUtil {
    private PlayServicesUtil() {
    }

    /**
     * The context of the Google Play services package. That package is not installed here, so
     * this is null, which Flags answers with the application context.
     */
    public static Context getRemoteContext(Context context) {
        return null;
    }
}
