/*
 * Declares the method Hilt uses to inject dependencies into AllShowsListVerticalGridFragment.
 */
package com.zennoren.cna.screen.showsearch.ui;

public interface AllShowsListVerticalGridFragment_GeneratedInjector {
  void injectAllShowsListVerticalGridFragment(
      AllShowsListVerticalGridFragment allShowsListVerticalGridFragment);
}
