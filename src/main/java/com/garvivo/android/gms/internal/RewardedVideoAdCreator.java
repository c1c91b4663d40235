/*
 * Creation task for a rewarded video ad. createFromCreator asks the AdApi's rewardedVideoAdCreator
 * with the context and adapter creator. If that returns null, it reports a "rewarded_video"
 * fallback and returns a StubRewardedVideoAd. createFromClient calls
 * ClientApi.createRewardedVideoAd with the wrapped context, the adapter creator and the fixed
 * version int.
 */
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

final class RewardedVideoAdCreator extends AdApi.CreationTask {
    private AdApi adApi;
    private Context context;
    private AdapterCreator adapterCreator;

    RewardedVideoAdCreator(AdApi adApi, Context context, AdapterCreator adapterCreator) {
        adApi.super();
        this.adApi = adApi;
        this.context = context;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        RewardedVideoAd rewardedVideoAd = this.adApi.rewardedVideoAdCreator.createRewardedVideoAd(this.context, this.adapterCreator);
        if (rewardedVideoAd != null) {
            return rewardedVideoAd;
        }
        this.adApi.reportFallback(this.context, "rewarded_video");
        // Returning a stub instead of null means this path always hands back an object.
        return new StubRewardedVideoAd();
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        return clientApi.createRewardedVideoAd(ObjectWrapper.wrap(this.context), this.adapterCreator, 11910000);
    }
}
