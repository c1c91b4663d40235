/*
 * Unlocks a session by showing an ad: a rewarded video when one is ready, otherwise an
 * interstitial, otherwise a short toast. It holds one interstitial at a time, loading it at
 * construction and again after each one is shown.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.appsflyer.adx.ads.MonsterInterstitialAd;
import com.appsflyer.adx.ads.RewardAdsHelper;
import com.google.android.gms.ads.reward.RewardItem;

public class UnlockWithRewardAds implements Unlocker {
  private final String TAG = getClass().getSimpleName();
  private Context context;
  private UnlockFunctionSession<?> unlockFunctionSession;
  private MonsterInterstitialAd interstitialAd;

  public UnlockWithRewardAds(Context context, UnlockFunctionSession<?> unlockFunctionSession) {
    this.unlockFunctionSession = unlockFunctionSession;
    this.context = context;
    init();
  }

  private void init() {
    interstitialAd = new MonsterInterstitialAd(context);
    interstitialAd.loadAd();
  }

  @Override public boolean isLock() {
    return unlockFunctionSession.isLock();
  }

  @Override public void unlock() {
    RewardAdsHelper rewardAdsHelper = RewardAdsHelper.getInstance(context);
    if (rewardAdsHelper.isLoaded()) {
      // The rewarded path unlocks only when onRewarded fires. Closing, failing or leaving the app
      // leaves the session locked.
      rewardAdsHelper.setOnRewardLoadListener(new RewardAdsHelper.OnRewardLoadListener() {
        @Override public void onRewardLoaded() {
        }

        @Override public void onRewarded(RewardItem rewardItem) {
          Log.wtf(TAG, "onRewarded: ");
          unlockFunctionSession.setUnlock();
        }

        @Override public void onRewardFailed(int errorCode, int numberLoadFail) {
        }

        @Override public void onRewardLeftApp() {
        }

        @Override public void onRewardAdClosed() {
        }

        @Override public void onRewardAdOpened() {
        }
      });
      rewardAdsHelper.showRewardVideo();
    } else if (interstitialAd.isAdLoaded()) {
      interstitialAd.showAd();
      // The interstitial path unlocks right after showing, without waiting for the ad to close,
      // and then loads a fresh interstitial for the next call.
      unlockFunctionSession.setUnlock();
      init();
    } else {
      Toast.makeText(context, "This feature is currently not available. Please try again later !", Toast.LENGTH_SHORT).show();
    }
  }
}
