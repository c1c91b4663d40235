// Stand-in for the ads network's MonsterAdListener (load result of a MonsterNativeAdView).
package com.appsflyer.adx.ads;

public interface MonsterAdListener {
    void onAdLoaded();

    void onAdError();
}
