/*
 * Supplies AlgoliaSortFilterViewModel instances from one SearchRepository provider. create()
 * stores the provider, and each get() resolves it and passes it to newInstance().
 */
package com.zennoren.ui.main.sort_filter.algolia;

import com.zennoren.search.repository.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AlgoliaSortFilterViewModel on every get(); the view model factory keeps one per owner.
 */
public final class AlgoliaSortFilterViewModel_Factory implements Factory<AlgoliaSortFilterViewModel> {
  private final Provider<SearchRepository> searchRepoProvider;

  private AlgoliaSortFilterViewModel_Factory(Provider<SearchRepository> searchRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
  }

  /**
   * Asks the provider again on every call, giving a separate view model each time.
   */
  @Override
  public AlgoliaSortFilterViewModel get() {
    return newInstance(searchRepoProvider.get());
  }

  public static AlgoliaSortFilterViewModel_Factory create(Provider<SearchRepository> searchRepoProvider) {
    return new AlgoliaSortFilterViewModel_Factory(searchRepoProvider);
  }

  /**
   * Builds the view model from a resolved repository, the same path get() takes.
   */
  public static AlgoliaSortFilterViewModel newInstance(SearchRepository searchRepo) {
    return new AlgoliaSortFilterViewModel(searchRepo);
  }
}
