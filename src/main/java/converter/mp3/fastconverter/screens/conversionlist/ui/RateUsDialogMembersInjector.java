/*
 * Members injector for RateUsDialog. injectFields fills preferences and then analytics, calling
 * each provider's get once per injection. injectMembers casts its argument to RateUsDialog, so any
 * other type throws ClassCastException. The static methods set one field each from a given value.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.content.SharedPreferences;

import converter.mp3.fastconverter.utils.AnalyticsLogger;

public final class RateUsDialogMembersInjector implements dagger.MembersInjector {
    private javax.inject.Provider<SharedPreferences> preferencesProvider;
    private javax.inject.Provider<AnalyticsLogger> analyticsProvider;

    public RateUsDialogMembersInjector(
            javax.inject.Provider<SharedPreferences> preferencesProvider,
            javax.inject.Provider<AnalyticsLogger> analyticsProvider) {
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectFields((RateUsDialog) instance);
    }

    public void injectFields(RateUsDialog instance) {
        injectPreferences(instance, preferencesProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectPreferences(RateUsDialog instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectAnalytics(RateUsDialog instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }
}
