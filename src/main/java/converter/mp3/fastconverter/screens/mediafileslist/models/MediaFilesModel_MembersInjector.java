/*
 * Dagger members injector that writes a provided SharedPreferences into MediaFilesModel's
 * package-visible preferences field; MediaFilesModel injects itself before reading its sort order.
 */
package converter.mp3.fastconverter.screens.mediafileslist.models;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaFilesModel_MembersInjector implements MembersInjector<MediaFilesModel> {
  private Provider<SharedPreferences> preferencesProvider;

  public MediaFilesModel_MembersInjector(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(MediaFilesModel instance) {
    injectPreferences(instance);
  }

  public void injectPreferences(MediaFilesModel instance) {
    // A fresh provider.get() happens on every injection, and the provider decides whether it
    // returns the same instance.
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(MediaFilesModel mediaFilesModel, SharedPreferences preferences) {
    mediaFilesModel.preferences = preferences;
  }
}
