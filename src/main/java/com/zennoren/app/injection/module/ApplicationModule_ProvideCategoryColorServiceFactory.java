/*
 * Hands out the module's SectionMetaDataCache and checks that provideCategoryColorService does not
 * return null.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.ui.main.channel.SectionMetaDataCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCategoryColorServiceFactory
    implements Factory<SectionMetaDataCache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCategoryColorServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  /**
   * Each call creates a new cache through the module; any single-instance reuse has to come from
   * whoever holds this factory.
   */
  @Override
  public SectionMetaDataCache get() {
    return Preconditions.checkNotNull(
        module.provideCategoryColorService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCategoryColorServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCategoryColorServiceFactory(module);
  }

  /**
   * Static path for callers that already have the module instance; it applies the same null check.
   */
  public static SectionMetaDataCache proxyProvideCategoryColorService(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCategoryColorService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
