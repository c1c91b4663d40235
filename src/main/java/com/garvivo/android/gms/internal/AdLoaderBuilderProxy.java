/*
 * Proxy that sends each AdLoaderBuilder call as a binder transaction on the IAdLoaderBuilder
 * descriptor. Setters build a request parcel, append interfaces as strong binders and objects as
 * parcelables through ParcelUtil, and send without waiting for a reply. getAdLoader is the one
 * call that waits and unwraps a returned binder. The transaction codes, from 1 for getAdLoader to
 * 10 for the custom-template listener, must match the cases that AdLoaderBuilderStub decodes.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garvivo.android.gms.ads.options.NativeAdOptions;

public final class AdLoaderBuilderProxy extends BaseProxy implements AdLoaderBuilder {
    AdLoaderBuilderProxy(IBinder binder) {
        super(binder, "com.garvivo.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public final AdLoader getAdLoader() throws RemoteException {
        AdLoader adLoader;
        Parcel reply = transactWithReply(1, obtainRequestParcel());
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply yields a null loader rather than a proxy, so callers must
        // check the result.
        if (readStrongBinder == null) {
            adLoader = null;
        } else {
            // If the binder lives in this process, queryLocalInterface returns the real object and
            // calls skip IPC. Otherwise a new AdLoaderProxy wraps the binder.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdLoader");
            if (queryLocalInterface instanceof AdLoader) {
                adLoader = (AdLoader) queryLocalInterface;
            } else {
                adLoader = new AdLoaderProxy(readStrongBinder);
            }
        }
        // Recycled only after the binder has been read, on both branches.
        reply.recycle();
        return adLoader;
    }

    @Override
    public final void setNativeAdOptions(NativeAdOptions nativeAdOptions) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // Sent as code 9 even though the interface declares it second. Codes follow the stub's
        // switch, not the method order.
        ParcelUtil.writeParcelable(data, nativeAdOptions);
        transactWithoutReply(9, data);
    }

    @Override
    public final void setAdListener(RemoteAdListener adListener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, adListener);
        transactWithoutReply(2, data);
    }

    @Override
    public final void setCorrelationIdProvider(CorrelationIdProvider correlationIdProvider) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, correlationIdProvider);
        transactWithoutReply(7, data);
    }

    @Override
    public final void setAdOptionsParcel(AdOptionsParcel adOptions) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeParcelable(data, adOptions);
        transactWithoutReply(6, data);
    }

    @Override
    public final void setAppInstallAdListener(AppInstallAdListener appInstallAdListener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, appInstallAdListener);
        transactWithoutReply(3, data);
    }

    @Override
    public final void setContentAdListener(ContentAdListener contentAdListener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, contentAdListener);
        transactWithoutReply(4, data);
    }

    @Override
    public final void setCustomTemplateAdListener(CustomTemplateAdListener customTemplateAdListener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, customTemplateAdListener);
        transactWithoutReply(10, data);
    }

    @Override
    public final void setAdSizeOptions(AdSizeListener adSizeListener, AdConfigParcel adConfig) throws RemoteException {
        Parcel data = obtainRequestParcel();
        ParcelUtil.writeStrongInterface(data, adSizeListener);
        // The listener goes before the config parcel, because the stub's case 8 reads them in that
        // order.
        ParcelUtil.writeParcelable(data, adConfig);
        transactWithoutReply(8, data);
    }

    @Override
    public final void addCustomTemplate(String templateId, CustomTemplateLoadedListener loadedListener, CustomTemplateClickListener clickListener) throws RemoteException {
        Parcel data = obtainRequestParcel();
        // Write order is template id, loaded listener, click listener. The stub's case 5 reads
        // them in exactly that order.
        data.writeString(templateId);
        ParcelUtil.writeStrongInterface(data, loadedListener);
        ParcelUtil.writeStrongInterface(data, clickListener);
        transactWithoutReply(5, data);
    }
}
