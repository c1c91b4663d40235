/*
 * String version of the unlock session, storing the text "true" or "false" by default and
 * comparing with equals, so any stored string other than valueLock counts as unlocked.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.SharedPreferences;

public class StringUnlockFunctionSession extends UnlockFunctionSession<String> {
  public StringUnlockFunctionSession(SharedPreferences preferences, String key,
      int sectionLength) {
    super(preferences, key, sectionLength);
  }

  @Override
  protected void initDefaultValue(){
    setValueLock("true");
    setValueUnlock("false");
    setDefaultValue("true");
  }

  @Override
  public void initDefaultValue(String valueLock, String valueUnlock, String defaultValue){
    setValueLock(valueLock);
    setValueUnlock(valueUnlock);
    setDefaultValue(defaultValue);
  }

  @Override
  protected void setLockPreferences() {
    preferences.edit().putString(key, valueLock).apply();
  }

  @Override
  protected void setUnLockPreferences() {
    preferences.edit().putString(key, valueUnlock).apply();
  }

  @Override
  protected boolean isLockPreferences() {
    // With nothing stored, getString yields defaultValue, here "true". That equals valueLock, so a
    // new key starts locked.
    return preferences.getString(key, defaultValue).equals(valueLock);
  }

}
