/*
 * Creation task for a search ad manager built from a context, a request config and an ad unit id.
 * createFromCreator asks the AdApi's adManagerCreator, passing null for the adapter creator and
 * the int 3. On a null result, it reports a "search" fallback and returns a LiteAdManagerStub.
 * createFromClient calls ClientApi.createSearchAdManager with the wrapped context.
 */
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

final class SearchAdManagerCreator extends AdApi.CreationTask {
    private AdApi adApi;
    private String adUnitId;
    private Context context;
    private AdConfigParcel request;

    SearchAdManagerCreator(AdApi adApi, Context context, AdConfigParcel request, String adUnitId) {
        adApi.super();
        this.adApi = adApi;
        this.context = context;
        this.request = request;
        this.adUnitId = adUnitId;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        // This task has no adapter creator field, so null goes in that argument position.
        AdManager adManager = this.adApi.adManagerCreator.createAdManager(this.context, this.request, this.adUnitId, null, 3);
        if (adManager != null) {
            return adManager;
        }
        this.adApi.reportFallback(this.context, "search");
        return new LiteAdManagerStub();
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        return clientApi.createSearchAdManager(ObjectWrapper.wrap(this.context), this.request, this.adUnitId, 11910000);
    }
}
