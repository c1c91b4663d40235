/*
 * Adapts AppContextModule's stored Context to a Dagger Factory, so that each get() returns the
 * module's Context.
 */
package converter.mp3.fastconverter.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppContextModuleFactory implements Factory<Context> {
  private final AppContextModule module;

  public AppContextModuleFactory(AppContextModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    // The null check runs when get() is called, not when the module or factory is built. A module
    // created with a null Context therefore fails only on the first request for it.
    return Preconditions.checkNotNull(module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppContextModule module) {
    return new AppContextModuleFactory(module);
  }
}
