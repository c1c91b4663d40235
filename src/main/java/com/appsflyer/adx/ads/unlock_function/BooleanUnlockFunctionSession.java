/*
 * Boolean version of the unlock session, storing the state as a boolean under key. By default true
 * means locked and false unlocked, and a missing key reads as defaultValue true, so a key with
 * nothing stored starts locked.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.SharedPreferences;
import android.util.Log;

public class BooleanUnlockFunctionSession extends UnlockFunctionSession<Boolean> {
  String TAG = getClass().getSimpleName();
  public BooleanUnlockFunctionSession(SharedPreferences preferences, String key, int sectionLength) {
    super(preferences, key, sectionLength);
    // This runs after the superclass constructor has called initDefaultValue(), so with the
    // defaults it logs true for both defaultValue and valueLock.
    Log.wtf(TAG, "BooleanUnlockFunctionSession: " + defaultValue + " " + valueLock);
  }

  @Override
  protected void initDefaultValue() {
    setValueLock(true);
    setValueUnlock(false);
    setDefaultValue(true);
  }

  @Override
  public void initDefaultValue(Boolean valueLock, Boolean valueUnlock, Boolean defaultValue){
    setValueLock(valueLock);
    setValueUnlock(valueUnlock);
    setDefaultValue(defaultValue);
  }


  @Override
  protected void setLockPreferences() {
    preferences.edit().putBoolean(key, valueLock).apply();
  }

  @Override
  protected void setUnLockPreferences() {
    preferences.edit().putBoolean(key, valueUnlock).apply();
  }

  @Override
  protected boolean isLockPreferences() {
    return preferences.getBoolean(key, defaultValue) == valueLock;
  }
}
