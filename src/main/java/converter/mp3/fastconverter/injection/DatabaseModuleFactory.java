/*
 * Adapts DatabaseModule to a Factory of AppDatabase by passing the Context from its provider to
 * provideDatabase on each get().
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.database.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseModuleFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  public DatabaseModuleFactory(DatabaseModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    return provideDatabase();
  }

  public AppDatabase provideDatabase() {
    // Each call builds a fresh database object. The DoubleCheck wrapper in DaggerAppComponent
    // limits this to one build, and a null result raises NullPointerException.
    return Preconditions.checkNotNull(module.provideDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModuleFactory(module, contextProvider);
  }
}
