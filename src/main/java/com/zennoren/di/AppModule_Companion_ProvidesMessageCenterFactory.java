/*
 * Supplies the MessageCenter from AppModule.Companion.providesMessageCenter. It needs no inputs,
 * so one shared factory object serves every caller.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.urbanairship.messagecenter.MessageCenter;

public final class AppModule_Companion_ProvidesMessageCenterFactory implements Provider<MessageCenter> {
  @Override
  public MessageCenter get() {
    return providesMessageCenter();
  }

  public static AppModule_Companion_ProvidesMessageCenterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reaches the module on each call without caching, and throws a NullPointerException if the
   * MessageCenter is null.
   */
  public static MessageCenter providesMessageCenter() {
    return Preconditions.checkNotNull(AppModule.Companion.providesMessageCenter());
  }

  /**
   * Holds the shared factory, created once on first access.
   */
  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesMessageCenterFactory INSTANCE = new AppModule_Companion_ProvidesMessageCenterFactory();

    private InstanceHolder() {
    }
  }
}
