/*
 * Creation task for an interstitial ad manager. createFromCreator asks the AdApi's
 * adManagerCreator, passing the context, request, unit id, adapter creator and the int 2. If no
 * manager comes back, it reports an "interstitial" fallback and returns a LiteAdManagerStub.
 * createFromClient instead calls ClientApi.createInterstitialAdManager with the context wrapped by
 * ObjectWrapper and the same other values.
 */
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

/**
 * Same pattern as the search task, but this one also forwards the adapter creator to
 * both creation paths.
 */
final class InterstitialAdManagerCreator extends AdApi.CreationTask {
    /**
     * These fields are captured once at construction, and both creation paths read the same
     * values.
     */
    private AdApi adApi;
    private String adUnitId;
    private Context context;
    private AdapterCreator adapterCreator;
    private AdConfigParcel request;

    InterstitialAdManagerCreator(AdApi adApi, Context context, AdConfigParcel request, String adUnitId, AdapterCreator adapterCreator) {
        adApi.super();
        this.adApi = adApi;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        AdManager adManager = this.adApi.adManagerCreator.createAdManager(this.context, this.request, this.adUnitId, this.adapterCreator, 2);
        if (adManager != null) {
            return adManager;
        }
        this.adApi.reportFallback(this.context, "interstitial");
        // Because of this stub, this path never returns null to callers.
        return new LiteAdManagerStub();
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        return clientApi.createInterstitialAdManager(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, this.adapterCreator, 11910000);
    }
}
