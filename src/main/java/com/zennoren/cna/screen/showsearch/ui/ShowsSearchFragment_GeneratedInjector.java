/*
 * Declares the method Hilt uses to inject dependencies into ShowsSearchFragment.
 */
package com.zennoren.cna.screen.showsearch.ui;

public interface ShowsSearchFragment_GeneratedInjector {
  void injectShowsSearchFragment(ShowsSearchFragment showsSearchFragment);
}
