/*
 * Provides the event name String from AlgoliaModule.INSTANCE. create() always returns the
 * InstanceHolder singleton, and get() calls the module on each use and rejects null through
 * Preconditions.checkNotNull.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesEventNameFactory implements Provider<String> {
  @Override
  public String get() {
    return providesEventName();
  }

  public static AlgoliaModule_ProvidesEventNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesEventName() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesEventName());
  }

  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesEventNameFactory INSTANCE = new AlgoliaModule_ProvidesEventNameFactory();

    private InstanceHolder() {}
  }
}
