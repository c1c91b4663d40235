/*
 * Adapts NetworkModule to a Factory of LastFmApi. It needs no provider inputs, because the client
 * depends on no other graph object.
 */
package converter.mp3.fastconverter.injection;

import converter.mp3.fastconverter.utils.lastfm.LastFmApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModuleFactory implements Factory<LastFmApi> {
  private final NetworkModule module;

  public NetworkModuleFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public LastFmApi get() {
    return provideLastFm();
  }

  public LastFmApi provideLastFm() {
    // Every call here rebuilds Gson and Retrofit. DoubleCheck in the component keeps that to once,
    // and a null client raises NullPointerException.
    return Preconditions.checkNotNull(module.provideLastFm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LastFmApi> create(NetworkModule module) {
    return new NetworkModuleFactory(module);
  }
}
