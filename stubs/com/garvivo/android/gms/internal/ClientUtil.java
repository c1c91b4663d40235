// Stand-in for the ads SDK's ClientUtil (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

public final class ClientUtil {
    /**
     * The client version the creation tasks send (11910000).
     */
    public static String getVersionString() {
        return "11910000";
    }
}
