/*
 * Declares the hook through which Hilt injects the members of a ShowsParentFragment.
 */
package com.zennoren.cna.screen.shows.ui;

public interface ShowsParentFragment_GeneratedInjector {
  void injectShowsParentFragment(ShowsParentFragment showsParentFragment);
}
