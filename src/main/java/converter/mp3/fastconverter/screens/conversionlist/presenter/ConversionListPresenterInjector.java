/*
 * Sets a ConversionListPresenter's SharedPreferences field, asking the provider for a value each
 * time injectFields runs.
 */
package converter.mp3.fastconverter.screens.conversionlist.presenter;

import android.content.SharedPreferences;

/**
 * Fills the package-private preferences field, which every click and rate-dialog check reads.
 */
public final class ConversionListPresenterInjector implements dagger.MembersInjector {
  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  public ConversionListPresenterInjector(javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // Casting here means only ConversionListPresenter instances are accepted; anything else throws
    // ClassCastException.
    injectFields((ConversionListPresenter) instance);
  }

  public void injectFields(ConversionListPresenter instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(ConversionListPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
