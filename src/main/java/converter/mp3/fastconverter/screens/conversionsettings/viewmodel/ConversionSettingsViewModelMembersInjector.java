package converter.mp3.fastconverter.screens.conversionsettings.viewmodel;

import converter.mp3.fastconverter.utils.AnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model's package-private preferences field from the provider. injectMembers casts
 * its argument, so any other type throws ClassCastException.
 */
public final class ConversionSettingsViewModelMembersInjector implements MembersInjector {
  private Provider<AnalyticsLogger> preferencesProvider;

  public ConversionSettingsViewModelMembersInjector(Provider<AnalyticsLogger> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(Object arg0) {
    injectPreferences((ConversionSettingsViewModel) arg0);
  }

  public void injectPreferences(ConversionSettingsViewModel instance) {
    setPreferences(instance, preferencesProvider.get());
  }

  public static void setPreferences(
      ConversionSettingsViewModel instance, AnalyticsLogger preferences) {
    instance.preferences = preferences;
  }
}
