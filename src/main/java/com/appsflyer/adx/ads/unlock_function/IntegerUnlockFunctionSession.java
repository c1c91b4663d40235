/*
 * Integer version of the unlock session, storing the state with putInt under key. By default 1
 * means locked and 0 unlocked, and an absent key reads as 1, so it starts locked.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.SharedPreferences;

public class IntegerUnlockFunctionSession extends UnlockFunctionSession<Integer> {
  public IntegerUnlockFunctionSession(SharedPreferences preferences, String key,
      int sectionLength) {
    super(preferences, key, sectionLength);
  }

  @Override
  protected void initDefaultValue() {
    setValueLock(1);
    setValueUnlock(0);
    setDefaultValue(1);
  }

  @Override
  public void initDefaultValue(Integer valueLock, Integer valueUnlock, Integer defaultValue){
    setValueLock(valueLock);
    setValueUnlock(valueUnlock);
    setDefaultValue(defaultValue);
  }

  @Override
  protected void setLockPreferences() {
    preferences.edit().putInt(key, valueLock).apply();
  }

  @Override
  protected void setUnLockPreferences() {
    preferences.edit().putInt(key, valueUnlock).apply();
  }

  @Override
  protected boolean isLockPreferences() {
    // getInt returns an int, so the comparison unboxes valueLock. For example, a stored 0 with the
    // defaults gives 0 == 1, which is false, so the session is unlocked.
    return preferences.getInt(key, defaultValue) == valueLock;
  }
}
