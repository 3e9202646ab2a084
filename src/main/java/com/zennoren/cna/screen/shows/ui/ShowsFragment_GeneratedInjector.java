/*
 * Declares the hook through which Hilt injects the members of a ShowsFragment.
 */
package com.zennoren.cna.screen.shows.ui;

public interface ShowsFragment_GeneratedInjector {
  void injectShowsFragment(ShowsFragment showsFragment);
}
