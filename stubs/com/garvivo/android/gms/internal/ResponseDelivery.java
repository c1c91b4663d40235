// Stand-in for the ads SDK's response delivery (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

final class ResponseDelivery {
}
