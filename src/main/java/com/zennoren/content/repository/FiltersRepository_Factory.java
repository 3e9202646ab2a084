/*
 * Builds FiltersRepository objects from a single FilterService. create stores the provider, and
 * get resolves it and passes it to newInstance.
 */
package com.zennoren.content.repository;

import com.zennoren.content.network.FilterService;

import javax.inject.Provider;

public final class FiltersRepository_Factory implements Provider {
  private final Provider<FilterService> apiServiceProvider;

  private FiltersRepository_Factory(Provider<FilterService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  public static FiltersRepository_Factory create(Provider<FilterService> apiServiceProvider) {
    return new FiltersRepository_Factory(apiServiceProvider);
  }

  public static FiltersRepository newInstance(FilterService filterService) {
    return new FiltersRepository(filterService);
  }

  @Override
  public FiltersRepository get() {
    // The provider is resolved on every call, so each get yields a new repository.
    return newInstance(apiServiceProvider.get());
  }
}
