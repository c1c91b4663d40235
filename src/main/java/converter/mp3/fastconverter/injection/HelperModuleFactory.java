/*
 * Exposes HelperModule as a Factory of AnalyticsLogger. Each get() fetches a Context from the
 * stored provider and passes it to provideHelper.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import converter.mp3.fastconverter.utils.AnalyticsLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HelperModuleFactory implements Factory<AnalyticsLogger> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  public HelperModuleFactory(HelperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsLogger get() {
    return provideHelper();
  }

  public AnalyticsLogger provideHelper() {
    // This factory does not cache, so two direct get() calls produce two loggers. A null from the
    // module raises a NullPointerException carrying the shown message.
    return Preconditions.checkNotNull(module.provideHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AnalyticsLogger> create(HelperModule module,
      Provider<Context> contextProvider) {
    return new HelperModuleFactory(module, contextProvider);
  }
}
