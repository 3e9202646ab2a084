/*
 * Creates a HitsSearcher by handing a ClientSearch and an index name to
 * AlgoliaModule.INSTANCE.providesHitsSearcher and null-checking the result.
 */
package com.zennoren.di;

import com.algolia.instantsearch.searcher.hits.HitsSearcher;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import com.algolia.search.client.ClientSearch;

/**
 * Builds a HitsSearcher from a client and an index name, fetching both again on each get().
 */
public final class AlgoliaModule_ProvidesHitsSearcherFactory implements Provider<HitsSearcher> {
  private final Provider<ClientSearch> clientSearchProvider;

  /**
   * Any Provider<String> fits here, so which index name arrives depends on the binding given to
   * create(); several String factories in this package have the same type.
   */
  private final Provider<String> indexNameProvider;

  private AlgoliaModule_ProvidesHitsSearcherFactory(Provider<ClientSearch> clientSearchProvider,
      Provider<String> indexNameProvider) {
    this.clientSearchProvider = clientSearchProvider;
    this.indexNameProvider = indexNameProvider;
  }

  @Override
  public HitsSearcher get() {
    return providesHitsSearcher(clientSearchProvider.get(), indexNameProvider.get());
  }

  public static AlgoliaModule_ProvidesHitsSearcherFactory create(
      Provider<ClientSearch> clientSearchProvider, Provider<String> indexNameProvider) {
    return new AlgoliaModule_ProvidesHitsSearcherFactory(clientSearchProvider, indexNameProvider);
  }

  /**
   * Static, so a searcher can be made from instances already in hand; a null from the module
   * throws rather than being returned.
   */
  public static HitsSearcher providesHitsSearcher(ClientSearch clientSearch, String indexName) {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesHitsSearcher(clientSearch, indexName));
  }
}
