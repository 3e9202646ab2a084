/*
 * Supplies the replica index name from AlgoliaModule.INSTANCE through a single shared factory
 * returned by create(). Every get() queries the module again, and Preconditions.checkNotNull turns
 * a null name into an exception instead of a returned value.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesDataReplicaIndexFactory implements Provider<String> {
  @Override
  public String get() {
    return providesDataReplicaIndex();
  }

  public static AlgoliaModule_ProvidesDataReplicaIndexFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesDataReplicaIndex() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesDataReplicaIndex());
  }

  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesDataReplicaIndexFactory INSTANCE = new AlgoliaModule_ProvidesDataReplicaIndexFactory();

    private InstanceHolder() {}
  }
}
