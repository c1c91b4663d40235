// Stand-in for the ads SDK's public AdListener (not served); only the members the app and the SDK code call.
package com.garvivo.android.gms.ads;

/**
 * Every callback does nothing unless overridden. Through the fallback only onAdFailedToLoad is
 * ever called, with 1 (invalid request).
 */
public class AdListener {
    public AdListener() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }
}
