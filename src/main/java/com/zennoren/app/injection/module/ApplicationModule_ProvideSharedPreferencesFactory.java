/*
 * Supplies SharedPreferences to the dependency graph by asking ApplicationModule for them on every
 * get call, and throws a NullPointerException if the module returns null. The static proxy makes
 * the same call and the same check for a module instance passed in directly.
 */
package com.zennoren.app.injection.module;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    // No value is cached here, so each call runs the module method again.
    return Preconditions.checkNotNull(
        module.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  public static SharedPreferences proxyProvideSharedPreferences(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
