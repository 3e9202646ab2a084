/*
 * Declares the component method that injects dependencies into a SearchPopularRecentFragment.
 */
package com.zennoren.cna.screen.search;

public interface SearchPopularRecentFragment_GeneratedInjector {
  void injectSearchPopularRecentFragment(SearchPopularRecentFragment searchPopularRecentFragment);
}
