/*
 * Creation task for the mobile ads settings manager, taking only a context. createFromCreator asks
 * the AdApi's mobileAdsSettingsCreator. createFromClient calls
 * getMobileAdsSettingsManagerWithClientJarVersion on a ClientApi with the context wrapped by
 * ObjectWrapper.
 */
package com.garvivo.android.gms.internal;

import android.content.Context;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.ObjectWrapper;

final class MobileAdsSettingsCreator extends AdApi.CreationTask {
    private AdApi adApi;
    private Context context;

    MobileAdsSettingsCreator(AdApi adApi, Context context) {
        adApi.super();
        this.adApi = adApi;
        this.context = context;
    }

    @Override
    public final Object createFromCreator() throws RemoteException {
        // When no manager is returned, a "mobile_ads_settings" fallback is reported and the inert
        // settings manager is returned instead of null.
        MobileAdsSettingManager settingManager = this.adApi.mobileAdsSettingsCreator.getSettingManager(this.context);
        if (settingManager != null) {
            return settingManager;
        }
        this.adApi.reportFallback(this.context, "mobile_ads_settings");
        // Returning the inert manager means callers of this path never get null.
        return new InertMobileAdsSettingManager();
    }

    @Override
    public final Object createFromClient(ClientApi clientApi) throws RemoteException {
        // The version int is fixed here rather than taken from the caller.
        return clientApi.getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrapper.wrap(this.context), 11910000);
    }
}
