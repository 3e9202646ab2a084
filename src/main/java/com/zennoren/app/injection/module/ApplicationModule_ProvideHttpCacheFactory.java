/*
 * Hands out the module's disk Cache and rejects a null return with a NullPointerException.
 */
package com.zennoren.app.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.Cache;

public final class ApplicationModule_ProvideHttpCacheFactory implements Factory<Cache> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideHttpCacheFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Cache get() {
    // Each call reaches provideHttpCache again, which builds a new Cache over the same directory,
    // so reuse depends on the holder.
    return Preconditions.checkNotNull(
        module.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideHttpCacheFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideHttpCacheFactory(module);
  }

  public static Cache proxyProvideHttpCache(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHttpCache(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
