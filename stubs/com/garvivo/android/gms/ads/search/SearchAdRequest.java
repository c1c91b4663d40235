// Stand-in for the ads SDK's public search ad request (not served); only the members the SDK code calls.
package com.garvivo.android.gms.ads.search;

/**
 * asd keeps the query string getQuery() gives.
 */
public abstract class SearchAdRequest {
    public abstract String getQuery();
}
