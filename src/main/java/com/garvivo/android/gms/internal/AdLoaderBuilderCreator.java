/*
 * Binder factory that returns the raw binder of a new ad loader builder for a wrapped context, ad
 * unit, adapter creator and version int.
 */
package com.garvivo.android.gms.internal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.garvivo.android.gms.wrapper.WrappedObject;

public interface AdLoaderBuilderCreator extends IInterface {
    IBinder createAdLoaderBuilder(WrappedObject wrappedContext, String adUnitId, AdapterCreator adapterCreator, int clientVersion) throws RemoteException;
}
