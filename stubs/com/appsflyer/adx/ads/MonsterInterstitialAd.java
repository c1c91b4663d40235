// Stand-in for the ads network's MonsterInterstitialAd: no ad ever fills, so it is never loaded.
package com.appsflyer.adx.ads;

import android.content.Context;

public class MonsterInterstitialAd {

    public MonsterInterstitialAd(Context context) {
    }

    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /**
     * Nothing is loaded, so there is nothing to show.
     */
    public void showAd() {
    }
}
