// Stand-in for the ads SDK's obfuscated ad request (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

/**
 * What a load hands to the inert manager ary.b; ary reads nothing from it.
 */
public final class apa {
}
