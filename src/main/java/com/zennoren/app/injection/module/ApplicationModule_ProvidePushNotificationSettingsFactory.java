/*
 * Supplies the PushNotificationSettings by calling
 * ApplicationModule.providePushNotificationSettings on each get. The module takes no arguments,
 * and a null result throws a NullPointerException rather than being injected.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.ui.main.settings.PushNotificationSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePushNotificationSettingsFactory implements Factory<PushNotificationSettings> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePushNotificationSettingsFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationSettings get() {
    // This factory keeps no instance; each get calls the module again.
    return Preconditions.checkNotNull(
        module.providePushNotificationSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePushNotificationSettingsFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePushNotificationSettingsFactory(module);
  }

  /**
   * Static form of get for callers that hold the module directly.
   */
  public static PushNotificationSettings proxyProvidePushNotificationSettings(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePushNotificationSettings(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
