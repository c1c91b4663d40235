/*
 * Members injector that fills RemoveFileDialog's preferences field from a provider. injectMembers
 * casts its argument, so any other type throws ClassCastException. The static overload sets the
 * field from a given value.
 */
package converter.mp3.fastconverter.screens.conversionlist.ui;

import android.content.SharedPreferences;

public final class RemoveFileDialogMembersInjector implements dagger.MembersInjector {
    private javax.inject.Provider<SharedPreferences> preferencesProvider;

    public RemoveFileDialogMembersInjector(javax.inject.Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        injectPreferences((RemoveFileDialog) instance);
    }

    public void injectPreferences(RemoveFileDialog instance) {
        injectPreferences(instance, preferencesProvider.get());
    }

    public static void injectPreferences(RemoveFileDialog instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
