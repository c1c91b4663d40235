/*
 * Creation task for an ad overlay bound to an Activity. createFromCreator asks the AdApi's
 * adOverlayCreator directly; if that yields nothing, it reports an "ad_overlay" fallback and
 * returns null. createFromClient goes through a ClientApi instead, with the activity wrapped by
 * ObjectWrapper.
 */
package com.garvivo.android.gms.internal;

import android.app.Activity;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

final class AdOverlayCreator extends AdApi.CreationTask {
    private AdApi adApi;
    private Activity activity;

    AdOverlayCreator(AdApi adApi, Activity activity) {
        adApi.super();
        this.adApi = adApi;
        this.activity = activity;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        AdOverlay adOverlay = this.adApi.adOverlayCreator.createAdOverlay(this.activity);
        if (adOverlay != null) {
            return adOverlay;
        }
        this.adApi.reportFallback(this.activity, "ad_overlay");
        // Unlike the other creation tasks, this one has no inert replacement object, so callers
        // receive null.
        return null;
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        return clientApi.createAdOverlay(ObjectWrapper.wrap(this.activity));
    }
}
