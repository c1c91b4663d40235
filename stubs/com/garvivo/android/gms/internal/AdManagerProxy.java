// Stand-in for the ads SDK's IAdManager proxy (not served); only the shape ClientApiProxy needs.
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.WrappedObject;

/**
 * ClientApiProxy wraps an ad manager of another process in this class. No IAdManager stub is in the
 * SDK code, so its transaction codes are unknown: every call fails with RemoteException instead of
 * sending a guessed code.
 */
public final class AdManagerProxy extends BaseProxy implements AdManager {
    AdManagerProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdManager");
    }

    /**
     * A generated AIDL proxy would write each call's arguments to a Parcel and send them with
     * transact. Here every method throws this exception instead, so the binder given to the
     * constructor is never called and every caller sees a remote failure.
     */
    private static RemoteException notMarshalled() {
        return new RemoteException("IAdManager calls are not marshalled");
    }

    @Override
    public final String getMediationAdapterClassName() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final VideoController getVideoController() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final RemoteAdListener getAdListener() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void destroy() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final String getAdUnitId() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setAdUnitId(String adUnitId) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void loadAd(AdConfigParcel adConfig) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setAdClickListener(AdClickListener adClickListener) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setAdListener(RemoteAdListener adListener) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setVideoController(VideoController videoController) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setCorrelationIdProvider(CorrelationIdProvider correlationIdProvider) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setAppEventListener(AppEventListener appEventListener) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setInAppPurchaseListener(InAppPurchaseListener inAppPurchaseListener) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setPlayStorePurchaseListener(PlayStorePurchaseListener playStorePurchaseListener) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setRewardedVideoCallback(RewardedVideoCallback rewardedVideoCallback) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setCustomRendererInfo(CustomRendererInfo customRendererInfo, String value) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setAppEventCallback(AppEventCallback appEventCallback) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final boolean canLoadAd(AdRequestParcel adRequest) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setManualImpressionsEnabled(boolean enabled) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void setImmersiveMode(boolean enabled) throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void pause() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final String getMediationVersion() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final WrappedObject getContextWrapper() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final AdConfigParcel getAdRequest() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final boolean isReady() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void resume() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void stopLoading() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void show() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final void cancel() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final boolean isLoading() throws RemoteException {
        throw notMarshalled();
    }

    @Override
    public final AdMetadata getAdMetadata() throws RemoteException {
        throw notMarshalled();
    }
}
