// Stand-in for the ads SDK's obfuscated public search ad request (not served); only the members the SDK code calls.
package com.garvivo.android.gms.ads.c;

/**
 * asd keeps the query string a() gives.
 */
public abstract class a_2 {
    public abstract String a();
}
