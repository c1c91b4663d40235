/*
 * Members injector that fills RateStoreDialog's analytics field from a provider. injectMembers
 * casts its argument, so any other type throws ClassCastException. The static overload sets the
 * field from a given value instead.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import converter.mp3.fastconverter.utils.AnalyticsLogger;

public final class RateStoreDialogMembersInjector implements dagger.MembersInjector {
    private javax.inject.Provider<AnalyticsLogger> analyticsProvider;

    public RateStoreDialogMembersInjector(javax.inject.Provider<AnalyticsLogger> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectAnalytics((RateStoreDialog) instance);
    }

    public void injectAnalytics(RateStoreDialog instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(RateStoreDialog instance, AnalyticsLogger analytics) {
        instance.analytics = analytics;
    }
}
