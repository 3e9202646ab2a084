/*
 * Supplies the app's Resources by calling ApplicationModule.provideResources on every get. A null
 * result throws a NullPointerException instead of being injected.
 */
package com.zennoren.app.injection.module;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideResourcesFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    // Nothing is kept here: each call goes back to the module.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideResourcesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideResourcesFactory(module);
  }

  /**
   * Same call and null check without a factory instance.
   */
  public static Resources proxyProvideResources(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
