package com.zennoren.di;

import searcher.HitSearcher;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import searchclient.ClientSearch;

/**
 * Builds a HitSearcher from a client and an index name, fetching both again on each get().
 */
public final class AlgoliaModule_ProvidesHitsSearcherFactory implements Provider<HitSearcher> {
  private final Provider<ClientSearch> clientSearchProvider;

  /**
   * Any Provider<String> fits here, including the data, replica or suggestion index names, so a
   * wrong one still compiles.
   */
  private final Provider<String> indexNameProvider;

  private AlgoliaModule_ProvidesHitsSearcherFactory(Provider<ClientSearch> clientSearchProvider,
      Provider<String> indexNameProvider) {
    this.clientSearchProvider = clientSearchProvider;
    this.indexNameProvider = indexNameProvider;
  }

  @Override
  public HitSearcher get() {
    return providesHitsSearcher(clientSearchProvider.get(), indexNameProvider.get());
  }

  public static AlgoliaModule_ProvidesHitsSearcherFactory create(
      Provider<ClientSearch> clientSearchProvider, Provider<String> indexNameProvider) {
    return new AlgoliaModule_ProvidesHitsSearcherFactory(clientSearchProvider, indexNameProvider);
  }

  public static HitSearcher providesHitsSearcher(ClientSearch clientSearch, String indexName) {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesHitsSearcher(clientSearch, indexName));
  }
}
