/*
 * Exposes the ClientSearch built by AlgoliaModule.INSTANCE through a stateless provider. Each
 * get() calls the module again and rejects a null result with Preconditions.checkNotNull.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.algolia.search.client.ClientSearch;

public final class AlgoliaModule_ProvidesClientSearchFactory implements Provider<ClientSearch> {
  @Override
  public ClientSearch get() {
    return providesClientSearch();
  }

  public static AlgoliaModule_ProvidesClientSearchFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientSearch providesClientSearch() {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesClientSearch());
  }

  /**
   * Holder idiom: INSTANCE is created when this class is first touched, which is the first
   * create() call, and every later call returns that same factory.
   */
  public static final class InstanceHolder {
    static final AlgoliaModule_ProvidesClientSearchFactory INSTANCE = new AlgoliaModule_ProvidesClientSearchFactory();

    private InstanceHolder() {}
  }
}
