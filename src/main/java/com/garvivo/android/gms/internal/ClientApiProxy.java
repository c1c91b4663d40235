/*
 * Client-side binder proxy for a remote factory that creates ad managers, loader builders,
 * settings managers and other ad components. Each method packs its arguments into a request parcel
 * in a fixed order, sends it under a numeric transaction code, then reads one strong binder from
 * the reply and turns it into a typed interface. The codes and the order of the writes must match
 * the receiving service exactly, because a parcel carries no field names. Reply parcels are
 * recycled once the binder has been read, so the returned objects do not depend on them.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

/**
 * Each method makes one binder transaction and declares RemoteException instead of catching it, so
 * binder failures reach the caller.
 */
public final class ClientApiProxy extends BaseProxy implements ClientApi {
    /**
     * Package-private constructor: the descriptor is fixed to the client API interface, and the
     * binder must come from code in this package.
     */
    ClientApiProxy(IBinder iBinder) {
        super(iBinder, "com.garvivo.android.gms.ads.internal.client.IClientApi");
    }

    /**
     * Sends code 1 with the fields written as context, ad size, ad unit id, adapter creator and
     * client version. A receiver that reads them in any other order would misparse the parcel. The
     * returned binder becomes an AdManager, or null if the service replied with no binder.
     */
    @Override
    public final AdManager createBannerAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        AdManager adManager;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        ParcelHelper.write(data, adSize);
        data.writeString(adUnitId);
        ParcelHelper.write(data, adapterCreator);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(1, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        // A null binder in the reply means no manager came back; it is passed through as null
        // instead of being wrapped, so callers must check for it.
        if (readStrongBinder == null) {
            adManager = null;
        } else {
            // queryLocalInterface returns the object itself when the service lives in this
            // process, which skips a proxy round trip. Otherwise the binder is wrapped in a new
            // AdManagerProxy that marshals every later call.
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdManager");
            adManager = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        // Recycling hands the reply parcel back to the pool; the binder was already read into a
        // local, so the result is unaffected.
        reply.recycle();
        return adManager;
    }

    /**
     * Same argument layout as the banner manager but under code 2, so the two requests differ only
     * in the code the service dispatches on.
     */
    @Override
    public final AdManager createInterstitialAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        AdManager adManager;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        ParcelHelper.write(data, adSize);
        data.writeString(adUnitId);
        ParcelHelper.write(data, adapterCreator);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(2, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdManager");
            adManager = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManager;
    }

    /**
     * Code 4 carries only the context. getMobileAdsSettingsManagerWithClientJarVersion uses code 9
     * instead and appends the client version after the context.
     */
    @Override
    public final MobileAdsSettingManager getMobileAdsSettingsManager(ObjectWrapper context) throws RemoteException {
        MobileAdsSettingManager settingManager;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        Parcel reply = transactAndReadReply(4, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            settingManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IMobileAdsSettingManager");
            settingManager = queryLocalInterface instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) queryLocalInterface : new MobileAdsSettingManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return settingManager;
    }

    /**
     * Code 9 writes the context followed by the version int; the reply is converted exactly as in
     * the code 4 variant.
     */
    @Override
    public final MobileAdsSettingManager getMobileAdsSettingsManagerWithClientJarVersion(ObjectWrapper context, int clientVersion) throws RemoteException {
        MobileAdsSettingManager settingManager;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(9, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            settingManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IMobileAdsSettingManager");
            settingManager = queryLocalInterface instanceof MobileAdsSettingManager ? (MobileAdsSettingManager) queryLocalInterface : new MobileAdsSettingManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return settingManager;
    }

    /**
     * Code 3 writes no ad size, so the field order is context, ad unit id, adapter creator, client
     * version.
     */
    @Override
    public final AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper context, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        AdLoaderBuilder adLoaderBuilder;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        data.writeString(adUnitId);
        ParcelHelper.write(data, adapterCreator);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(3, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adLoaderBuilder = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdLoaderBuilder");
            adLoaderBuilder = queryLocalInterface instanceof AdLoaderBuilder ? (AdLoaderBuilder) queryLocalInterface : new AdLoaderBuilderProxy(readStrongBinder);
        }
        reply.recycle();
        return adLoaderBuilder;
    }

    /**
     * Code 6. Unlike the manager methods above, the reply binder is converted by
     * RewardedVideoAdStub.asInterface instead of inline.
     */
    @Override
    public final RewardedVideoAd createRewardedVideoAd(ObjectWrapper context, AdapterCreator adapterCreator, int clientVersion) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        ParcelHelper.write(data, adapterCreator);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(6, data);
        RewardedVideoAd rewardedVideoAd = RewardedVideoAdStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return rewardedVideoAd;
    }

    /**
     * Code 5 sends two wrapped objects in argument order; their roles are defined by the service
     * and are not checked here.
     */
    @Override
    public final NativeAdViewDelegate createNativeAdViewDelegate(ObjectWrapper wrapper1, ObjectWrapper wrapper2) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, wrapper1);
        ParcelHelper.write(data, wrapper2);
        Parcel reply = transactAndReadReply(5, data);
        NativeAdViewDelegate delegate = NativeAdViewDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }

    /**
     * Code 11 sends three wrapped objects in argument order, and NativeAdViewHolderDelegateStub
     * converts the reply binder.
     */
    @Override
    public final NativeAdViewHolderDelegate createNativeAdViewHolderDelegate(ObjectWrapper wrapper1, ObjectWrapper wrapper2, ObjectWrapper wrapper3) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, wrapper1);
        ParcelHelper.write(data, wrapper2);
        ParcelHelper.write(data, wrapper3);
        Parcel reply = transactAndReadReply(11, data);
        NativeAdViewHolderDelegate delegate = NativeAdViewHolderDelegateStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return delegate;
    }

    /**
     * Code 7 sends only the context.
     */
    @Override
    public final InAppPurchaseManager createInAppPurchaseManager(ObjectWrapper context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        Parcel reply = transactAndReadReply(7, data);
        InAppPurchaseManager inAppPurchaseManager = InAppPurchaseManagerStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return inAppPurchaseManager;
    }

    /**
     * Code 8 sends only the context, and AdOverlayStub.asInterface converts the reply binder.
     */
    @Override
    public final AdOverlay createAdOverlay(ObjectWrapper context) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        Parcel reply = transactAndReadReply(8, data);
        AdOverlay adOverlay = AdOverlayStub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return adOverlay;
    }

    /**
     * Code 10 uses the banner layout without an adapter creator, so the client version follows the
     * ad unit id directly.
     */
    @Override
    public final AdManager createSearchAdManager(ObjectWrapper context, AdSizeParcel adSize, String adUnitId, int clientVersion) throws RemoteException {
        AdManager adManager;
        Parcel data = obtainParcel();
        ParcelHelper.write(data, context);
        ParcelHelper.write(data, adSize);
        data.writeString(adUnitId);
        data.writeInt(clientVersion);
        Parcel reply = transactAndReadReply(10, data);
        IBinder readStrongBinder = reply.readStrongBinder();
        if (readStrongBinder == null) {
            adManager = null;
        } else {
            IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.garvivo.android.gms.ads.internal.client.IAdManager");
            adManager = queryLocalInterface instanceof AdManager ? (AdManager) queryLocalInterface : new AdManagerProxy(readStrongBinder);
        }
        reply.recycle();
        return adManager;
    }
}
