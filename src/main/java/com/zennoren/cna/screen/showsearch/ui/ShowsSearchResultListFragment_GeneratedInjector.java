/*
 * Declares the method Hilt uses to inject dependencies into ShowsSearchResultListFragment.
 */
package com.zennoren.cna.screen.showsearch.ui;

public interface ShowsSearchResultListFragment_GeneratedInjector {
  void injectShowsSearchResultListFragment(
      ShowsSearchResultListFragment showsSearchResultListFragment);
}
