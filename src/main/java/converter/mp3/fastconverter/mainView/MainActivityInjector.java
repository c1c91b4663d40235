/*
 * Sets MainActivity's preferences field from a Provider, calling get on it at each injection.
 * injectMembers casts its argument, so passing anything other than a MainActivity throws
 * ClassCastException.
 */
package converter.mp3.fastconverter.mainView;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class MainActivityInjector implements MembersInjector {
  private Provider<SharedPreferences> preferences;

  public MainActivityInjector(Provider<SharedPreferences> preferences) {
    this.preferences = preferences;
  }

  @Override
  public void injectMembers(Object obj) {
    MainActivity target = (MainActivity) obj;
    injectActivity(target);
  }

  public void injectActivity(MainActivity target) {
    injectPreferences(target, preferences.get());
  }

  /**
   * Can assign the field directly because it is protected and this class is in the same package.
   */
  public static void injectPreferences(MainActivity instance, SharedPreferences p) {
    instance.preferences = p;
  }
}
