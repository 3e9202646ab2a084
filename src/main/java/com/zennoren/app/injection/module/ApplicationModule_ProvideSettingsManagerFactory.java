/*
 * Supplies the SettingsManager by calling ApplicationModule.provideSettingsManager each time get
 * runs. The module takes no arguments, and a null result throws a NullPointerException rather than
 * being injected.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.ui.main.settings.SettingsManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSettingsManagerFactory implements Factory<SettingsManager> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSettingsManagerFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SettingsManager get() {
    // Each call asks the module again; any single shared manager has to come from the module.
    return Preconditions.checkNotNull(
        module.provideSettingsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSettingsManagerFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSettingsManagerFactory(module);
  }

  /**
   * Static form of get for code holding the module directly.
   */
  public static SettingsManager proxyProvideSettingsManager(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSettingsManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
