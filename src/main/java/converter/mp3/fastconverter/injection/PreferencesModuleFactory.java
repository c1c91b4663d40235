/*
 * Exposes AppContextModule.getPreferences as a Factory of SharedPreferences. The preferences
 * therefore come from the same module as the Context, with no module class of their own.
 */
package converter.mp3.fastconverter.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreferencesModuleFactory implements Factory<SharedPreferences> {
  private final AppContextModule module;

  public PreferencesModuleFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return providePreferences();
  }

  public SharedPreferences providePreferences() {
    // Each call reopens the named file through the module's Context. Android returns the same
    // SharedPreferences object for the same name within a process.
    return Preconditions.checkNotNull(module.getPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferences> create(AppContextModule module) {
    return new PreferencesModuleFactory(module);
  }
}
