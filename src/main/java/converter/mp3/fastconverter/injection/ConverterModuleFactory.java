/*
 * Builds a ConversionController on demand by pulling one value from each of four providers and
 * passing them to ConverterModule.provideConverter. The factory keeps no result. Whether repeated
 * get() calls share one controller depends on the wrapper around it, such as the DoubleCheck used
 * in DaggerAppComponent.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;
import android.content.SharedPreferences;

import converter.mp3.fastconverter.conversion.controller.ConversionController;
import converter.mp3.fastconverter.conversion.repository.ConversionRepository;
import converter.mp3.fastconverter.utils.ThumbnailDownloader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConverterModuleFactory implements Factory<ConversionController> {
  private final ConverterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConversionRepository> daoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ThumbnailDownloader> storageProvider;

  public ConverterModuleFactory(ConverterModule module, Provider<Context> contextProvider,
      Provider<ConversionRepository> daoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThumbnailDownloader> storageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public ConversionController get() {
    return provideConverter();
  }

  /**
   * Java evaluates the arguments left to right, so the Context is requested first and the
   * thumbnail downloader last. If any provider throws, the module never runs. A null controller
   * raises a NullPointerException with the given message.
   */
  public ConversionController provideConverter() {
    return Preconditions.checkNotNull(module.provideConverter(contextProvider.get(), daoProvider.get(), preferencesProvider.get(), storageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * DaggerAppComponent.initialize calls this entry point. It only stores the providers, so nothing
   * is built until get() is called.
   */
  public static Factory<ConversionController> create(ConverterModule module,
      Provider<Context> contextProvider, Provider<ConversionRepository> daoProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ThumbnailDownloader> storageProvider) {
    return new ConverterModuleFactory(module, contextProvider, daoProvider, preferencesProvider, storageProvider);
  }
}
