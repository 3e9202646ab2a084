/*
 * Declares the component method that injects dependencies into a SearchFragment.
 */
package com.zennoren.cna.screen.search;

public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
