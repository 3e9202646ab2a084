/*
 * Declares the member-injection entry point for AllNewsVerticalGridFragment, for a component to
 * implement.
 */
package com.zennoren.cna.screen.episodes.uichanges;

public interface AllNewsVerticalGridFragment_GeneratedInjector {
  void injectAllNewsVerticalGridFragment(
      AllNewsVerticalGridFragment allNewsVerticalGridFragment);
}
