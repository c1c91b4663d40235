/*
 * Keeps a time-limited unlock state for one preference key and notifies listeners when it may
 * change. Subclasses write and read the lock and unlock values. This class stores the session end
 * under key + "_end_at", rewrites the lock value once that time has passed, and posts a Handler
 * callback for the end time so listeners see the relock without another call. Every notification
 * checks for expiry first.
 */
package com.appsflyer.adx.ads.unlock_function;

import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public abstract class UnlockFunctionSession<T> {
  String TAG = getClass().getSimpleName();
  protected T valueLock, defaultValue, valueUnlock;
  private List<OnLockChangedListener> listeners = new ArrayList<>();
  protected SharedPreferences preferences;
  protected String key;
  private int sessionLength;
  /**
   * Handler() binds to the constructing thread's Looper, so that thread must have one;
   * runnableEndSession runs on it.
   */
  private Handler handler = new Handler();

  public void setValueLock(T valueLock) {
    this.valueLock = valueLock;
  }

  public void setValueUnlock(T valueUnlock){
    this.valueUnlock = valueUnlock;
  }

  public void setDefaultValue(T defaultValue){
    this.defaultValue = defaultValue;
  }

  private Runnable runnableEndSession = new Runnable() {
    @Override public void run() {
      Log.wtf(TAG, "run: runnableEndSession");
      notifyLockStateChanged();
    }
  };

  public UnlockFunctionSession(SharedPreferences preferences, String key, int sessionLength) {
    this.preferences = preferences;
    this.key = key;
    this.sessionLength = sessionLength;
    // This runs inside this constructor, before any subclass constructor body, so lock and unlock
    // values set later by callers are not seen by the scheduleEndSession check below.
    initDefaultValue();
    scheduleEndSession();
  }


  protected abstract void initDefaultValue();

  public abstract void initDefaultValue(T valueLock, T valueUnlock, T defaultValue);

  public void addOnLockChangedListener(OnLockChangedListener listener) {
    // The new listener is called at once with the current state, so a view shows the right text or
    // image as soon as it registers.
    listeners.add(listener);
    notifyLockStateChanged();
  }

  public final void setLock() {
    setLockPreferences();
    notifyLockStateChanged();
  }

  public final void setUnlock() {
    Log.wtf(TAG, "setUnlock: " );
    setUnlock(sessionLength);
  }


  /**
   * @param sessionLength in millisecond
   */
  public final void setUnlock(long sessionLength){
    setUnLockPreferences();
    // For example, with sessionLength 86,400,000 this stores now + 86,400,000 under key +
    // "_end_at". scheduleEndSession then posts the callback about a day later, when
    // notifyLockStateChanged finds the time has passed and writes the lock value.
    preferences.edit().putLong(keySessionUnlockAt(), System.currentTimeMillis() + sessionLength).apply();
    notifyLockStateChanged();
    scheduleEndSession();
  }

  private void notifyLockStateChanged() {
    lockIfSessionEnd();
    for (OnLockChangedListener listener : listeners) {
      listener.onLockChanged(isLockPreferences());
    }
  }

  public final boolean isLock() {
    return isLockPreferences();
  }

  private boolean isEnd(){
    long endAt = sessionEndAt();
    // A stored end of 0, meaning no unlock time has been recorded, never counts as ended.
    return endAt > 0 && System.currentTimeMillis() > endAt;
  }

  private long sessionEndAt() {
    return preferences.getLong(keySessionUnlockAt(), 0);
  }


  private void lockIfSessionEnd() {
    if (isEnd()) {
      setLockPreferences();
      Log.wtf(TAG, "isLock: endSession " + isLockPreferences());
    }
  }

  private String keySessionUnlockAt(){
    return key + "_end_at";
  }

  protected abstract void setLockPreferences();

  protected abstract void setUnLockPreferences();

  protected abstract boolean isLockPreferences();

  private void scheduleEndSession() {
    if (!isLock()){
      Log.wtf(TAG, "scheduleEndSession: " + sessionEndAt() + " " + System.currentTimeMillis() );
      handler.postDelayed(runnableEndSession, sessionEndAt() - System.currentTimeMillis());
    }
  }

  public interface OnLockChangedListener {
    void onLockChanged(boolean isLock);
  }
}
