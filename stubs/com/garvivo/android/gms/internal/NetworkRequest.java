// Stand-in for the ads SDK's network request (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * What ResponseDeliveryRunnable hands a response to. Nothing in the app sends a request.
 */
abstract class NetworkRequest {
    abstract void deliverResponse(Object result);

    abstract void deliverError(Object error);

    abstract void addMarker(String marker);

    abstract void finish(String marker);
}
