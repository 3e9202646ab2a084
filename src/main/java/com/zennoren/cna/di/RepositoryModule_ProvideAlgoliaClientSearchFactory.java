/*
 * Builds the Algolia ClientSearch from an ApplicationID and an APIKey. Each comes from its own
 * Provider at get() time and is passed to the RepositoryModule singleton. Unlike the key and ID
 * factories, this one holds state, so create() returns a new factory on each call.
 */
package com.zennoren.cna.di;

import com.algolia.search.client.ClientSearch;
import com.algolia.search.model.APIKey;
import com.algolia.search.model.ApplicationID;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAlgoliaClientSearchFactory implements Factory<ClientSearch> {
  private final Provider<ApplicationID> appIDProvider;

  private final Provider<APIKey> apiKeyProvider;

  public RepositoryModule_ProvideAlgoliaClientSearchFactory(
      Provider<ApplicationID> appIDProvider, Provider<APIKey> apiKeyProvider) {
    this.appIDProvider = appIDProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  @Override
  public ClientSearch get() {
    // The ID provider is read before the key provider, in Java's left-to-right argument order.
    // Nothing here caches the client, so each get() asks the module again.
    return provideAlgoliaClientSearch(appIDProvider.get(), apiKeyProvider.get());
  }

  public static RepositoryModule_ProvideAlgoliaClientSearchFactory create(
      Provider<ApplicationID> appIDProvider, Provider<APIKey> apiKeyProvider) {
    return new RepositoryModule_ProvideAlgoliaClientSearchFactory(appIDProvider, apiKeyProvider);
  }

  public static ClientSearch provideAlgoliaClientSearch(ApplicationID appID, APIKey apiKey) {
    // A null client from the module fails here with NullPointerException instead of reaching
    // injected code.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAlgoliaClientSearch(appID, apiKey));
  }
}
