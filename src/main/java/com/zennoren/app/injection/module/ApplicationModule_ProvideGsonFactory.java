/*
 * Supplies the Gson instance by calling ApplicationModule.provideGson on each get, so any sharing
 * of one Gson depends on the module. A null result throws a NullPointerException.
 */
package com.zennoren.app.injection.module;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideGsonFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    // Each call goes back to the module, with nothing kept here.
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideGsonFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideGsonFactory(module);
  }

  /**
   * Static form of get for a module held directly.
   */
  public static Gson proxyProvideGson(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
