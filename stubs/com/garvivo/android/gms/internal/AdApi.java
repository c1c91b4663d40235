// Stand-in for the ads SDK's AdApi (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

/**
 * Holds the local creators that the creation tasks try before falling back.
 */
public final class AdApi {
    final RemoteAdManagerCreator adManagerCreator;
    final RemoteAdLoaderBuilderCreator adLoaderBuilderCreator;
    final RemoteMobileAdsSettingsCreator mobileAdsSettingsCreator;
    final RemoteRewardedVideoAdCreator rewardedVideoAdCreator;
    final RemoteAdOverlayCreator adOverlayCreator;

    public AdApi(RemoteAdManagerCreator adManagerCreator, RemoteAdLoaderBuilderCreator adLoaderBuilderCreator, RemoteMobileAdsSettingsCreator mobileAdsSettingsCreator, NativeViewDelegateCreator nativeViewDelegateCreator, RemoteRewardedVideoAdCreator rewardedVideoAdCreator, RemoteAdOverlayCreator adOverlayCreator, NativeViewHolderDelegateCreator nativeViewHolderDelegateCreator) {
        this.adManagerCreator = adManagerCreator;
        this.adLoaderBuilderCreator = adLoaderBuilderCreator;
        this.mobileAdsSettingsCreator = mobileAdsSettingsCreator;
        this.rewardedVideoAdCreator = rewardedVideoAdCreator;
        this.adOverlayCreator = adOverlayCreator;
    }

    /**
     * Logs that the given kind of ad object ("interstitial", "search", ...) fell back to a stub.
     */
    void reportFallback(Context context, String kind) {
        jn.c("No ads service for \"" + kind + "\"; using the fallback.");
    }

    /**
     * Creates one ad object, either from the local creators or through a ClientApi.
     */
    abstract class CreationTask {
        abstract Object createFromCreator() throws RemoteException;

        abstract Object createFromClient(ClientApi clientApi) throws RemoteException;
    }
}
