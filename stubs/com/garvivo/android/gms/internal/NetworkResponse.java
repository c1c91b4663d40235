// Stand-in for the ads SDK's network response (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * A result, or an error when the request failed; intermediate responses leave the request open.
 */
final class NetworkResponse {
    Object result;
    Object error;
    boolean intermediate;
}
