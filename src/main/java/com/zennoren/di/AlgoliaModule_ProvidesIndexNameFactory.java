/*
 * Supplies the main index name String from AlgoliaModule.INSTANCE. create() returns one shared
 * factory, and every get() calls the module again and throws through Preconditions.checkNotNull if
 * the name is null.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesIndexNameFactory implements Provider<String> {
  @Override
  public String get() {
    return providesIndexName();
  }

  public static AlgoliaModule_ProvidesIndexNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesIndexName() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesIndexName());
  }

  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesIndexNameFactory INSTANCE = new AlgoliaModule_ProvidesIndexNameFactory();

    private InstanceHolder() {}
  }
}
