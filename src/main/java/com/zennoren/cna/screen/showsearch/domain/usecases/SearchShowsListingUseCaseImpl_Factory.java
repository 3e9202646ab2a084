/*
 * Supplies SearchShowsListingUseCaseImpl instances to Dagger, wiring in a
 * SearchShowsListingRepository obtained from a Provider. The factory depends only on the
 * repository interface, so which implementation arrives is decided by bindings elsewhere in the
 * graph.
 */
package com.zennoren.cna.screen.showsearch.domain.usecases;

import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShowsListingUseCaseImpl_Factory implements Factory<SearchShowsListingUseCaseImpl> {
  private final Provider<SearchShowsListingRepository> searchShowsListingRepositoryProvider;

  public SearchShowsListingUseCaseImpl_Factory(
      Provider<SearchShowsListingRepository> searchShowsListingRepositoryProvider) {
    this.searchShowsListingRepositoryProvider = searchShowsListingRepositoryProvider;
  }

  @Override
  public SearchShowsListingUseCaseImpl get() {
    // The repository is resolved here at get time, not when the factory is created, and a new use
    // case is built per call.
    return newInstance(searchShowsListingRepositoryProvider.get());
  }

  public static SearchShowsListingUseCaseImpl_Factory create(
      Provider<SearchShowsListingRepository> searchShowsListingRepositoryProvider) {
    return new SearchShowsListingUseCaseImpl_Factory(searchShowsListingRepositoryProvider);
  }

  public static SearchShowsListingUseCaseImpl newInstance(
      SearchShowsListingRepository searchShowsListingRepository) {
    return new SearchShowsListingUseCaseImpl(searchShowsListingRepository);
  }
}
