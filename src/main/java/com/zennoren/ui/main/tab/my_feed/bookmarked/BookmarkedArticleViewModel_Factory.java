/*
 * Hands out BookmarkedArticleViewModel instances through Dagger's Factory contract, holding one
 * Provider of SearchRepository and resolving it on each get().
 */
package com.zennoren.ui.main.tab.my_feed.bookmarked;

import com.zennoren.search.repository.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new BookmarkedArticleViewModel on every get(); the view model factory keeps one per owner.
 */
public final class BookmarkedArticleViewModel_Factory implements Factory<BookmarkedArticleViewModel> {
  private final Provider<SearchRepository> searchRepoProvider;

  private BookmarkedArticleViewModel_Factory(Provider<SearchRepository> searchRepoProvider) {
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public BookmarkedArticleViewModel get() {
    // Asks the provider once per call, so each view model gets whatever SearchRepository that
    // provider returns at that moment.
    return newInstance(searchRepoProvider.get());
  }

  public static BookmarkedArticleViewModel_Factory create(Provider<SearchRepository> searchRepoProvider) {
    return new BookmarkedArticleViewModel_Factory(searchRepoProvider);
  }

  /**
   * Bypasses the provider when the caller already has a SearchRepository.
   */
  public static BookmarkedArticleViewModel newInstance(SearchRepository searchRepo) {
    return new BookmarkedArticleViewModel(searchRepo);
  }
}
