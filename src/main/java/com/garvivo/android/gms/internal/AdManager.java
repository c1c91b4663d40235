/*
 * Binder interface for an ad manager that controls one ad. It covers loading through loadAd and
 * the canLoadAd check, and lifecycle through pause, resume, stopLoading, show, cancel and destroy.
 * It also answers state queries such as isReady, isLoading and getAdMetadata. Most of its methods
 * are setters that attach listeners and callbacks for clicks, ad events, app events, purchases,
 * rewarded video and video control. InterstitialAdManagerCreator and SearchAdManagerCreator
 * produce instances of it.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.WrappedObject;

public interface AdManager extends IInterface {
    String getMediationAdapterClassName() throws RemoteException;

    VideoController getVideoController() throws RemoteException;

    RemoteAdListener getAdListener() throws RemoteException;

    void destroy() throws RemoteException;

    String getAdUnitId() throws RemoteException;

    void setAdUnitId(String adUnitId) throws RemoteException;

    void loadAd(AdConfigParcel adConfig) throws RemoteException;

    void setAdClickListener(AdClickListener adClickListener) throws RemoteException;

    void setAdListener(RemoteAdListener adListener) throws RemoteException;

    void setVideoController(VideoController videoController) throws RemoteException;

    void setCorrelationIdProvider(CorrelationIdProvider correlationIdProvider) throws RemoteException;

    void setAppEventListener(AppEventListener appEventListener) throws RemoteException;

    void setInAppPurchaseListener(InAppPurchaseListener inAppPurchaseListener) throws RemoteException;

    void setPlayStorePurchaseListener(PlayStorePurchaseListener playStorePurchaseListener) throws RemoteException;

    void setRewardedVideoCallback(RewardedVideoCallback rewardedVideoCallback) throws RemoteException;

    void setCustomRendererInfo(CustomRendererInfo customRendererInfo, String value) throws RemoteException;

    void setAppEventCallback(AppEventCallback appEventCallback) throws RemoteException;

    /**
     * canLoadAd takes an AdRequestParcel, while loadAd takes an AdConfigParcel, and the two types
     * are distinct.
     */
    boolean canLoadAd(AdRequestParcel adRequest) throws RemoteException;

    void setManualImpressionsEnabled(boolean enabled) throws RemoteException;

    void setImmersiveMode(boolean enabled) throws RemoteException;

    void pause() throws RemoteException;

    String getMediationVersion() throws RemoteException;

    WrappedObject getContextWrapper() throws RemoteException;

    /**
     * Despite its name, this returns an AdConfigParcel, the type loadAd takes, not an
     * AdRequestParcel.
     */
    AdConfigParcel getAdRequest() throws RemoteException;

    boolean isReady() throws RemoteException;

    void resume() throws RemoteException;

    void stopLoading() throws RemoteException;

    void show() throws RemoteException;

    void cancel() throws RemoteException;

    boolean isLoading() throws RemoteException;

    AdMetadata getAdMetadata() throws RemoteException;
}
