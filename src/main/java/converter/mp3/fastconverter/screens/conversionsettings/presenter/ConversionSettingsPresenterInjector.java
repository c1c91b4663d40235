/*
 * Takes one value from each of six providers and writes them into a ConversionSettingsPresenter's
 * package-private fields, in the order controller, preferences, analytics, ad trigger, Last.fm,
 * cover art.
 */
package converter.mp3.fastconverter.screens.conversionsettings.presenter;

import android.content.SharedPreferences;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.utils.AnalyticsLogger;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;
import converter.mp3.fastconverter.utils.ads.AdTrigger;
import converter.mp3.fastconverter.utils.lastfm.LastFmApi;

/**
 * Sets the presenter's six package-private dependencies. Its constructor uses preferences and
 * adTrigger right after injection, so all of them must be set by then.
 */
public final class ConversionSettingsPresenterInjector implements dagger.MembersInjector {
  /**
   * get() on each of these providers is called on every injectFields call, so whether presenters
   * share instances depends on the provider.
   */
  private javax.inject.Provider<ConversionController> controllerProvider;

  private javax.inject.Provider<SharedPreferences> preferencesProvider;

  private javax.inject.Provider<AnalyticsLogger> analyticsProvider;

  private javax.inject.Provider<AdTrigger> adTriggerProvider;

  private javax.inject.Provider<LastFmApi> lastFmProvider;

  private javax.inject.Provider<ThumbnailDownloader> coverArtProvider;

  /**
   * Each provider has a different type, so every argument maps to exactly one field.
   */
  public ConversionSettingsPresenterInjector(
      javax.inject.Provider<ConversionController> controllerProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<AnalyticsLogger> analyticsProvider,
      javax.inject.Provider<AdTrigger> adTriggerProvider,
      javax.inject.Provider<LastFmApi> lastFmProvider,
      javax.inject.Provider<ThumbnailDownloader> coverArtProvider) {
    this.controllerProvider = controllerProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.adTriggerProvider = adTriggerProvider;
    this.lastFmProvider = lastFmProvider;
    this.coverArtProvider = coverArtProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any instance that is not a
    // ConversionSettingsPresenter.
    injectFields((ConversionSettingsPresenter) instance);
  }

  /**
   * The setters run in sequence, so a provider that throws leaves every later field unset.
   */
  public void injectFields(ConversionSettingsPresenter instance) {
    injectController(instance, controllerProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAdTrigger(instance, adTriggerProvider.get());
    injectLastFm(instance, lastFmProvider.get());
    injectCoverArt(instance, coverArtProvider.get());
  }

  /**
   * These static setters let a single field be set on its own, without going through a provider.
   */
  public static void injectController(ConversionSettingsPresenter instance, ConversionController controller) {
    instance.controller = controller;
  }

  public static void injectPreferences(ConversionSettingsPresenter instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(ConversionSettingsPresenter instance, AnalyticsLogger analytics) {
    instance.analytics = analytics;
  }

  public static void injectAdTrigger(ConversionSettingsPresenter instance, AdTrigger adTrigger) {
    instance.adTrigger = adTrigger;
  }

  public static void injectLastFm(ConversionSettingsPresenter instance, LastFmApi lastFm) {
    instance.lastFm = lastFm;
  }

  public static void injectCoverArt(ConversionSettingsPresenter instance, ThumbnailDownloader coverArt) {
    instance.coverArt = coverArt;
  }
}
