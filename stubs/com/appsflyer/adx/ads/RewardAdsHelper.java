// Stand-in for the ads network's RewardAdsHelper (rewarded video): no ad ever fills, so isLoaded() is false.
package com.appsflyer.adx.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardItem;

public class RewardAdsHelper {
    private static RewardAdsHelper instance;
    private OnRewardLoadListener onRewardLoadListener;

    private RewardAdsHelper() {
    }

    public static synchronized RewardAdsHelper getInstance(Context context) {
        if (instance == null) instance = new RewardAdsHelper();
        return instance;
    }

    public boolean isLoaded() {
        return false;
    }

    public void setOnRewardLoadListener(OnRewardLoadListener onRewardLoadListener) {
        this.onRewardLoadListener = onRewardLoadListener;
    }

    /**
     * Nothing is loaded, so no video plays and no reward is given.
     */
    public void showRewardVideo() {
    }

    public interface OnRewardLoadListener {
        void onRewardLoaded();

        void onRewarded(RewardItem rewardItem);

        void onRewardFailed(int errorCode, int numberLoadFail);

        void onRewardLeftApp();

        void onRewardAdClosed();

        void onRewardAdOpened();
    }
}
