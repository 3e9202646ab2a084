/*
 * Supplies the user-agent String from AppModule.Companion.providesUserAgent through a single
 * shared factory.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesUserAgentFactory implements Provider<String> {
  @Override
  public String get() {
    return providesUserAgent();
  }

  public static AppModule_Companion_ProvidesUserAgentFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Unlike the me-id factory, this one rejects a null String with a NullPointerException.
   */
  public static String providesUserAgent() {
    return Preconditions.checkNotNull(AppModule.Companion.providesUserAgent());
  }

  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesUserAgentFactory INSTANCE = new AppModule_Companion_ProvidesUserAgentFactory();

    private InstanceHolder() {
    }
  }
}
