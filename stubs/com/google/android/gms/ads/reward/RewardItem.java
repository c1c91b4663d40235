// Stand-in for com.google.android.gms.ads.reward.RewardItem of Google Play services ads (the reward of a rewarded video).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
