/*
 * Binder interface for configuring a native ad loader before getAdLoader returns it. Setters
 * attach listeners for app-install, content and custom-template ads, a correlation id provider,
 * option parcels and size options. addCustomTemplate registers a loaded listener and a click
 * listener for each template id. AdLoaderBuilderProxy and AdLoaderBuilderStub carry these calls
 * across the binder with codes 1 through 10.
 */
package com.garvivo.android.gms.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.garvivo.android.gms.ads.options.NativeAdOptions;

public interface AdLoaderBuilder extends IInterface {
    AdLoader getAdLoader() throws RemoteException;

    void setNativeAdOptions(NativeAdOptions nativeAdOptions) throws RemoteException;

    void setAdListener(RemoteAdListener adListener) throws RemoteException;

    void setCorrelationIdProvider(CorrelationIdProvider correlationIdProvider) throws RemoteException;

    void setAdOptionsParcel(AdOptionsParcel adOptions) throws RemoteException;

    void setAppInstallAdListener(AppInstallAdListener appInstallAdListener) throws RemoteException;

    void setContentAdListener(ContentAdListener contentAdListener) throws RemoteException;

    void setCustomTemplateAdListener(CustomTemplateAdListener customTemplateAdListener) throws RemoteException;

    void setAdSizeOptions(AdSizeListener adSizeListener, AdConfigParcel adConfig) throws RemoteException;

    void addCustomTemplate(String templateId, CustomTemplateLoadedListener loadedListener, CustomTemplateClickListener clickListener) throws RemoteException;
}
