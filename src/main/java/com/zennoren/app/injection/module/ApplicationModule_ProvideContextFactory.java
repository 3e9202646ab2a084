/*
 * Supplies the Context by calling ApplicationModule.provideContext on every get. A null from the
 * module throws a NullPointerException instead of reaching the code that asked for it.
 */
package com.zennoren.app.injection.module;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideContextFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // The module is asked again on every call; this factory keeps no instance.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideContextFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideContextFactory(module);
  }

  /**
   * Same call and null check without building a factory.
   */
  public static Context proxyProvideContext(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
