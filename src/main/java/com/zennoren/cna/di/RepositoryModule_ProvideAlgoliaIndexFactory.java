/*
 * Turns a ClientSearch into the app's IndexProvider: get() pulls the client from its Provider and
 * hands it to RepositoryModule.provideAlgoliaIndex, rejecting a null result.
 */
package com.zennoren.cna.di;

import com.algolia.search.client.ClientSearch;
import com.zennoren.cna.algolia.IndexProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAlgoliaIndexFactory implements Factory<IndexProvider> {
  private final Provider<ClientSearch> clientSearchProvider;

  public RepositoryModule_ProvideAlgoliaIndexFactory(Provider<ClientSearch> clientSearchProvider) {
    // The provider is only stored; the client is requested when get() runs, so building this
    // factory creates no client.
    this.clientSearchProvider = clientSearchProvider;
  }

  @Override
  public IndexProvider get() {
    return provideAlgoliaIndex(clientSearchProvider.get());
  }

  public static RepositoryModule_ProvideAlgoliaIndexFactory create(
      Provider<ClientSearch> clientSearchProvider) {
    return new RepositoryModule_ProvideAlgoliaIndexFactory(clientSearchProvider);
  }

  public static IndexProvider provideAlgoliaIndex(ClientSearch clientSearch) {
    // Static so that callers already holding a client can get the same null-checked result without
    // a Provider.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlgoliaIndex(clientSearch));
  }
}
