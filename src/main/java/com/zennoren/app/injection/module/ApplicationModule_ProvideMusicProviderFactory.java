/*
 * Supplies MusicProvider from the module and fails with NullPointerException on a null return.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.feature.listen.model.MusicProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMusicProviderFactory
    implements Factory<MusicProvider> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMusicProviderFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MusicProvider get() {
    // Every call yields a fresh MusicProvider from the module; nothing is stored here.
    return Preconditions.checkNotNull(
        module.provideMusicProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideMusicProviderFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideMusicProviderFactory(module);
  }

  /**
   * Static variant that takes the module directly and applies the same check.
   */
  public static MusicProvider proxyProvideMusicProvider(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMusicProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
