// Stand-in for the ads SDK's custom renderer info (not served); the SDK code uses only the type.
package com.garvivo.android.gms.internal;

public final class CustomRendererInfo {
}
