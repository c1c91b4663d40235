/*
 * Creation task for a native ad loader builder bound to a context, ad unit id and adapter creator.
 * createFromCreator uses the AdApi's adLoaderBuilderCreator. When that returns null, it reports a
 * "native_ad" fallback and returns a StubAdLoaderBuilder, so callers still get an AdLoaderBuilder.
 * createFromClient calls ClientApi.createAdLoaderBuilder with the wrapped context and the fixed
 * version int.
 */
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

final class NativeAdLoaderBuilderCreator extends AdApi.CreationTask {
    private AdApi adApi;
    private String adUnitId;
    private Context context;
    private AdapterCreator adapterCreator;

    NativeAdLoaderBuilderCreator(AdApi adApi, Context context, String adUnitId, AdapterCreator adapterCreator) {
        adApi.super();
        this.adApi = adApi;
        this.context = context;
        this.adUnitId = adUnitId;
        this.adapterCreator = adapterCreator;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        AdLoaderBuilder adLoaderBuilder = this.adApi.adLoaderBuilderCreator.createAdLoaderBuilder(this.context, this.adUnitId, this.adapterCreator);
        if (adLoaderBuilder != null) {
            return adLoaderBuilder;
        }
        this.adApi.reportFallback(this.context, "native_ad");
        return new StubAdLoaderBuilder();
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        return clientApi.createAdLoaderBuilder(ObjectWrapper.wrap(this.context), this.adUnitId, this.adapterCreator, 11910000);
    }
}
