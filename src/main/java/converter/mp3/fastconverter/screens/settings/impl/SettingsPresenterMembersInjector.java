/*
 * Members injector that fills SettingsPresenter's preferences field from a provider. injectMembers
 * casts its argument, so any other type throws ClassCastException. The static overload sets the
 * field from a given value.
 */
package converter.mp3.fastconverter.screens.settings.impl;

import android.content.SharedPreferences;

public final class SettingsPresenterMembersInjector implements dagger.MembersInjector {
    private javax.inject.Provider<SharedPreferences> preferencesProvider;

    public SettingsPresenterMembersInjector(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectPreferences((SettingsPresenter) instance);
    }

    public void injectPreferences(SettingsPresenter instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(SettingsPresenter instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
