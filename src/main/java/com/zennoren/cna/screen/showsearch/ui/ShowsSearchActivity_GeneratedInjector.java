/*
 * Declares the method Hilt uses to inject dependencies into ShowsSearchActivity.
 */
package com.zennoren.cna.screen.showsearch.ui;

public interface ShowsSearchActivity_GeneratedInjector {
  void injectShowsSearchActivity(ShowsSearchActivity showsSearchActivity);
}
