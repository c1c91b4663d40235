/*
 * Sets SplashScreenActivity's preferences field from a Provider, calling get on it at each
 * injection. injectMembers casts its argument, so passing any other type throws
 * ClassCastException.
 */
package converter.mp3.fastconverter.mainView;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SplashScreenInjector implements MembersInjector {
  private Provider<SharedPreferences> preferences;

  public SplashScreenInjector(Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public void injectMembers(Object obj) {
    SplashScreenActivity target = (SplashScreenActivity) obj;
    injectActivity(target);
  }

  public void injectActivity(SplashScreenActivity target) {
    injectPreferences(target, preferences.get());
  }

  public static void injectPreferences(SplashScreenActivity instance, SharedPreferences p) {
    instance.preferences = p;
  }
}
