// Stand-in for the ads SDK's obfuscated rewarded video request (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * What a rewarded load hands to the inert manager asb.a; asb reads nothing from it.
 */
public final class da {
}
