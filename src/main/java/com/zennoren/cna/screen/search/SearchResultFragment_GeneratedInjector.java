/*
 * Declares the component method that injects dependencies into a SearchResultFragment.
 */
package com.zennoren.cna.screen.search;

public interface SearchResultFragment_GeneratedInjector {
  void injectSearchResultFragment(SearchResultFragment searchResultFragment);
}
