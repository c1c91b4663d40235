/*
 * Receiving side of AdLoaderBuilder. onTransact turns a transaction code into a call on one of the
 * abstract builder methods that a subclass implements. Base codes go first through
 * dispatchBaseTransaction. Codes 1 to 10 then read their arguments in the order the proxy wrote
 * them, make the call and write a success header. Listener binders become interfaces in one of two
 * ways: codes 2 and 7 do inline queryLocalInterface checks, and the other codes use each listener
 * stub's asInterface.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.garvivo.android.gms.ads.options.NativeAdOptions;

public abstract class AdLoaderBuilderStub extends BaseStub implements AdLoaderBuilder {
    public AdLoaderBuilderStub() {
        attachInterface(this, "com.garvivo.android.gms.ads.internal.client.IAdLoaderBuilder");
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // These start as null so that a null binder in code 2 or 7 reaches the setter as null
        // rather than as a proxy.
        RemoteAdListener adListener = null;
        CorrelationIdProvider correlationIdProvider = null;
        if (dispatchBaseTransaction(code, data, reply, flags)) {
            return true;
        }
        switch (code) {
            case 1:
                AdLoader adLoader = getAdLoader();
                reply.writeNoException();
                // The success header is written before the loader binder, because the proxy's
                // getAdLoader reads them in that order.
                ParcelUtil.writeStrongInterface(reply, adLoader);
                break;
            case 2:
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder != null) {
                    // A listener in this process is used directly. A remote one is wrapped in
                    // AdListenerProxy, so calls on it travel back over the binder.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdListener");
                    if (queryLocalInterface instanceof RemoteAdListener) {
                        adListener = (RemoteAdListener) queryLocalInterface;
                    } else {
                        adListener = new AdListenerProxy(readStrongBinder);
                    }
                }
                setAdListener(adListener);
                reply.writeNoException();
                break;
            case 3:
                setAppInstallAdListener(AppInstallAdListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 4:
                setContentAdListener(ContentAdListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 5:
                // Java evaluates arguments left to right, so the template id is read before the
                // two binders. This matches the proxy's write order.
                addCustomTemplate(data.readString(), CustomTemplateLoadedListenerStub.asInterface(data.readStrongBinder()), CustomTemplateClickListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            case 6:
                setAdOptionsParcel(ParcelUtil.readParcelable(data, AdOptionsParcel.CREATOR));
                reply.writeNoException();
                break;
            case 7:
                IBinder readStrongBinder2 = data.readStrongBinder();
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.ICorrelationIdProvider");
                    if (queryLocalInterface2 instanceof CorrelationIdProvider) {
                        correlationIdProvider = (CorrelationIdProvider) queryLocalInterface2;
                    } else {
                        correlationIdProvider = new CorrelationIdProviderProxy(readStrongBinder2);
                    }
                }
                setCorrelationIdProvider(correlationIdProvider);
                reply.writeNoException();
                break;
            case 8:
                // The listener binder is read before the config parcel, by the same left-to-right
                // evaluation.
                setAdSizeOptions(AdSizeListenerStub.asInterface(data.readStrongBinder()), ParcelUtil.readParcelable(data, AdConfigParcel.CREATOR));
                reply.writeNoException();
                break;
            case 9:
                setNativeAdOptions(ParcelUtil.readParcelable(data, NativeAdOptions.CREATOR));
                reply.writeNoException();
                break;
            case 10:
                setCustomTemplateAdListener(CustomTemplateAdListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                break;
            // Unknown codes return false so the binder framework treats the call as unhandled.
            // Every handled case breaks to the return true below.
            default:
                return false;
        }
        return true;
    }
}
