/*
 * Supplies SearchViewModel instances. create() stores providers for trending topics and search,
 * and each get() resolves both and passes them to newInstance() in constructor order. No provider
 * is called before the first get().
 */
package com.zennoren.ui.main.search;

import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.search.repository.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  /**
   * Field order matches the constructor: trending topics first, then search.
   */
  private final Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private SearchViewModel_Factory(Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.trendingTopicsRepositoryProvider = trendingTopicsRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  /**
   * Both providers are asked on every call, trending topics before search, so each call yields a
   * separate view model.
   */
  @Override
  public SearchViewModel get() {
    return newInstance(trendingTopicsRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchViewModel_Factory(trendingTopicsRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Builds the view model from repositories that are already resolved, and get() uses this same
   * path.
   */
  public static SearchViewModel newInstance(TrendingTopicsRepository trendingTopicsRepository, SearchRepository searchRepository) {
    return new SearchViewModel(trendingTopicsRepository, searchRepository);
  }
}
