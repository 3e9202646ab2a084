/*
 * Supplies the PushNotificationService by calling
 * ApplicationModule.providePushNotificationServices whenever get runs. The module needs no other
 * dependencies, and a null result throws a NullPointerException rather than being injected.
 */
package com.zennoren.app.injection.module;

import com.zennoren.app.fcm.PushNotificationService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvidePushNotificationServicesFactory implements Factory<PushNotificationService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvidePushNotificationServicesFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PushNotificationService get() {
    // Each call asks the module again, so any single shared instance has to come from the module.
    return Preconditions.checkNotNull(
        module.providePushNotificationServices(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidePushNotificationServicesFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvidePushNotificationServicesFactory(module);
  }

  /**
   * Same module call and null check, for code that has a module but no factory.
   */
  public static PushNotificationService proxyProvidePushNotificationServices(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.providePushNotificationServices(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
