/*
 * Dagger factory that builds IndexProviderImpl objects. create() wraps a ClientSearch provider,
 * and get() asks that provider for a value and passes it to newInstance.
 */
package com.zennoren.cna.algolia;

import com.algolia.search.client.ClientSearch;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IndexProviderImpl_Factory implements Factory<IndexProviderImpl> {
  private final Provider<ClientSearch> clientSearchProvider;

  public IndexProviderImpl_Factory(Provider<ClientSearch> clientSearchProvider) {
    this.clientSearchProvider = clientSearchProvider;
  }

  @Override
  public IndexProviderImpl get() {
    // The provider is asked again on each get() call, and each call returns a new
    // IndexProviderImpl.
    return newInstance(clientSearchProvider.get());
  }

  public static IndexProviderImpl_Factory create(Provider<ClientSearch> clientSearchProvider) {
    return new IndexProviderImpl_Factory(clientSearchProvider);
  }

  public static IndexProviderImpl newInstance(ClientSearch clientSearch) {
    return new IndexProviderImpl(clientSearch);
  }
}
