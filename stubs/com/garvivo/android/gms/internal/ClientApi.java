// Stand-in for the ads SDK's IClientApi binder interface (not served); only the members the SDK code calls.
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

/**
 * The calls ClientApiProxy sends and the creation tasks make.
 */
public interface ClientApi extends IInterface {
    AdManager createBannerAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException;

    AdManager createInterstitialAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException;

    MobileAdsSettingManager getMobileAdsSettingsManager(ObjectWrapper context) throws RemoteException;

    MobileAdsSettingManager getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrapper context, int clientVersion) throws RemoteException;

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper context, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException;

    RewardedVideoAd createRewardedVideoAd(ObjectWrapper context, AdapterCreator adapterCreator, int clientVersion) throws RemoteException;

    NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper wrapper1, ObjectWrapper wrapper2) throws RemoteException;

    NativeAdViewHolderDelegate createNativeAdViewHolderDelegate(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException;

    InAppPurchaseManager createInAppPurchaseManager(ObjectWrapper context) throws RemoteException;

    AdOverlay createAdOverlay(ObjectWrapper context) throws RemoteException;

    AdManager createSearchAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, int clientVersion) throws RemoteException;
}
