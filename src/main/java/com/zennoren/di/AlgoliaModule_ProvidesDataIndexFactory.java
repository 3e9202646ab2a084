/*
 * Supplies the data index name from AlgoliaModule.INSTANCE. create() hands out one shared factory
 * from InstanceHolder, and each get() asks the module afresh and fails on a null name through
 * Preconditions.checkNotNull.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesDataIndexFactory implements Provider<String> {
  @Override
  public String get() {
    return providesDataIndex();
  }

  public static AlgoliaModule_ProvidesDataIndexFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesDataIndex() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesDataIndex());
  }

  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesDataIndexFactory INSTANCE = new AlgoliaModule_ProvidesDataIndexFactory();

    private InstanceHolder() {}
  }
}
