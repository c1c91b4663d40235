package converter.mp3.fastconverter.screens.conversionsettings.viewmodel;

import converter.mp3.fastconverter.utils.AnalyticsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the view model's package-private analytics field from the provider. injectMembers casts
 * its argument, so any other type throws ClassCastException.
 */
public final class ConversionSettingsViewModelMembersInjector implements MembersInjector {
  private Provider<AnalyticsLogger> analyticsProvider;

  public ConversionSettingsViewModelMembersInjector(Provider<AnalyticsLogger> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object arg0) {
    injectAnalytics((ConversionSettingsViewModel) arg0);
  }

  public void injectAnalytics(ConversionSettingsViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectAnalytics(
      ConversionSettingsViewModel instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }
}
