/*
 * Turns DaoModule into a Factory of ConversionRepository. Each get() takes the database from its
 * provider, asks the module for a repository, and rejects a null result with a
 * NullPointerException.
 */
package converter.mp3.fastconverter.injection;

import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.database.AppDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaoModuleFactory implements Factory<ConversionRepository> {
  private final DaoModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DaoModuleFactory(DaoModule module, Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public ConversionRepository get() {
    return provideDao();
  }

  public ConversionRepository provideDao() {
    // The database provider is queried on every call. In DaggerAppComponent it is a DoubleCheck,
    // so repeated calls wrap one shared database.
    return Preconditions.checkNotNull(module.provideDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConversionRepository> create(DaoModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DaoModuleFactory(module, databaseProvider);
  }
}
