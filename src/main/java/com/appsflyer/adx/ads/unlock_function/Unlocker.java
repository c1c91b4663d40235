/*
 * Contract for something that starts locked and can be unlocked.
 */
package com.appsflyer.adx.ads.unlock_function;

public interface Unlocker {
  boolean isLock();

  void unlock();
}
