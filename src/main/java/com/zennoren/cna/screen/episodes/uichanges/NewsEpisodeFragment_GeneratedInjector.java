/*
 * Declares the member-injection entry point for NewsEpisodeFragment, for a component to implement.
 */
package com.zennoren.cna.screen.episodes.uichanges;

public interface NewsEpisodeFragment_GeneratedInjector {
  void injectNewsEpisodeFragment(NewsEpisodeFragment newsEpisodeFragment);
}
