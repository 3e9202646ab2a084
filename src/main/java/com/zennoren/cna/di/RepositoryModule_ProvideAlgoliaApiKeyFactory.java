/*
 * Supplies the Algolia APIKey as a Dagger Factory: get() calls the static provideAlgoliaApiKey(),
 * which asks the RepositoryModule singleton for the key and rejects a null result.
 */
package com.zennoren.cna.di;

import com.algolia.search.model.APIKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryModule_ProvideAlgoliaApiKeyFactory implements Factory<APIKey> {
  @Override
  public APIKey get() {
    return provideAlgoliaApiKey();
  }

  public static RepositoryModule_ProvideAlgoliaApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static APIKey provideAlgoliaApiKey() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlgoliaApiKey());
  }

  /**
   * The JVM initializes this nested class once, on first use, so INSTANCE is built on the first
   * create() call and every later call returns that same object.
   */
  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideAlgoliaApiKeyFactory INSTANCE = new RepositoryModule_ProvideAlgoliaApiKeyFactory();
  }
}
