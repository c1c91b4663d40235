/*
 * Adapts StorageModule to a Factory of ThumbnailDownloader. Each get() reads the Context provider
 * once and hands the value to provideStorage.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.ThumbnailDownloader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StorageModuleFactory implements Factory<ThumbnailDownloader> {
  private final StorageModule module;

  private final Provider<Context> contextProvider;

  public StorageModuleFactory(StorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ThumbnailDownloader get() {
    return provideStorage();
  }

  public ThumbnailDownloader provideStorage() {
    // No instance is kept here, so caching depends on the DoubleCheck wrapper in
    // DaggerAppComponent. A null downloader from the module throws NullPointerException with the
    // shown message.
    return Preconditions.checkNotNull(module.provideStorage(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ThumbnailDownloader> create(StorageModule module,
      Provider<Context> contextProvider) {
    return new StorageModuleFactory(module, contextProvider);
  }
}
