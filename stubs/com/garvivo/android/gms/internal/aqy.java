// Stand-in for the ads SDK's obfuscated superclass of the inert settings manager asa (not served): the settings manager's binder stub, each call handed to asa's method of the same shape.
package com.garvivo.android.gms.internal;

import android.os.RemoteException;

import com.garvivo.android.gms.a.a_2;
import com.garvivo.android.gms.wrapper.ObjectWrapper;

public abstract class aqy extends MobileAdsSettingManagerStub {
    public abstract float b() throws RemoteException;

    public abstract void a() throws RemoteException;

    public abstract void a(float appVolume) throws RemoteException;

    public abstract void a(a_2 appContext, String appId) throws RemoteException;

    public abstract boolean c() throws RemoteException;

    public abstract void a(String appId) throws RemoteException;

    public abstract void a(String appId, a_2 appContext) throws RemoteException;

    public abstract void a(boolean appMuted) throws RemoteException;

    @Override
    public float getAppVolume() throws RemoteException {
        return b();
    }

    @Override
    public void initialize() throws RemoteException {
        a();
    }

    @Override
    public void initializeWithContext(ObjectWrapper context, String appId) throws RemoteException {
        a(context, appId);
    }

    @Override
    public boolean isAppMuted() throws RemoteException {
        return c();
    }

    @Override
    public void setAppId(String appId) throws RemoteException {
        a(appId);
    }

    @Override
    public void setAppIdWithContext(String appId, ObjectWrapper context) throws RemoteException {
        a(appId, context);
    }

    @Override
    public void setAppMuted(boolean appMuted) throws RemoteException {
        a(appMuted);
    }

    @Override
    public void setAppVolume(float appVolume) throws RemoteException {
        a(appVolume);
    }
}
