// Stand-in for the ads SDK's public AdRequest (not served); only the members the app calls.
package com.garvivo.android.gms.ads;

/**
 * The app sets no targeting, so a request carries nothing.
 */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
