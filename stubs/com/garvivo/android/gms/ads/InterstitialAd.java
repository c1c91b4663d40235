// Stand-in for the ads SDK's public InterstitialAd (not served); only the members the app calls.
package com.garvivo.android.gms.ads;

import android.content.Context;

import com.garvivo.android.gms.internal.apa;
import com.garvivo.android.gms.internal.apx;
import com.garvivo.android.gms.internal.ary;

/**
 * Works through the SDK's own inert manager ary. loadAd returns at once; the failure reaches the
 * listener later on the main thread as onAdFailedToLoad(1), once per load. Nothing ever loads, so
 * isLoading and isLoaded stay false and show does nothing.
 */
public final class InterstitialAd {
    private final ary manager = new ary();

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.manager.a(adUnitId);
    }

    public void setAdListener(AdListener listener) {
        this.manager.a(listener == null ? null : new ListenerBridge(listener));
    }

    public void loadAd(AdRequest request) {
        this.manager.b(new apa());
    }

    public boolean isLoading() {
        return false;
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    /**
     * Hands ary's failure report to the app's listener.
     */
    private static final class ListenerBridge implements apx {
        private final AdListener listener;

        ListenerBridge(AdListener listener) {
            this.listener = listener;
        }

        @Override
        public void a(int errorCode) {
            this.listener.onAdFailedToLoad(errorCode);
        }
    }
}
