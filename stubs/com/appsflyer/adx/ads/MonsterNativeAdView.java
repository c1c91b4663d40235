// Stand-in for the ads network's MonsterNativeAdView: no ad ever fills, so loadAd() reports onAdError() on the main thread.
package com.appsflyer.adx.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.appsflyer.adx.ads.monster.BaseAdView;

public class MonsterNativeAdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseAdView customAdView;
    private MonsterAdListener adListener;

    public MonsterNativeAdView(Context context) {
        super(context);
    }

    public void setCustomAdview(BaseAdView customAdView) {
        this.customAdView = customAdView;
    }

    public void setAdListener(MonsterAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * There is no ad to fetch: the error is posted, so the listener hears it after loadAd returns.
     */
    public void loadAd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) adListener.onAdError();
            }
        });
    }
}
