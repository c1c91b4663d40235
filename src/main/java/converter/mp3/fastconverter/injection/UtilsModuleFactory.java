/*
 * Adapts UtilsModule to a Factory of AdTrigger. The Context comes from the stored provider on each
 * get().
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.ads.AdTrigger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UtilsModuleFactory implements Factory<AdTrigger> {
  private final UtilsModule module;

  private final Provider<Context> contextProvider;

  public UtilsModuleFactory(UtilsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdTrigger get() {
    return provideUtils();
  }

  public AdTrigger provideUtils() {
    // Consumers see only the AdTrigger type, while the module decides the concrete class. A null
    // result raises NullPointerException with the shown message.
    return Preconditions.checkNotNull(module.provideUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdTrigger> create(UtilsModule module,
      Provider<Context> contextProvider) {
    return new UtilsModuleFactory(module, contextProvider);
  }
}
