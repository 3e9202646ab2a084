/*
 * Builds PushNotificationSettings for dependency injection: each get() asks the context provider
 * for a context and constructs a new instance with it. create is a static shortcut for the
 * constructor.
 */
package com.zennoren.app.ui.main.settings;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationSettings_Factory implements Factory<PushNotificationSettings> {
  private final Provider<Context> contextProvider;

  public PushNotificationSettings_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PushNotificationSettings get() {
    return new PushNotificationSettings(contextProvider.get());
  }

  public static PushNotificationSettings_Factory create(Provider<Context> contextProvider) {
    return new PushNotificationSettings_Factory(contextProvider);
  }
}
