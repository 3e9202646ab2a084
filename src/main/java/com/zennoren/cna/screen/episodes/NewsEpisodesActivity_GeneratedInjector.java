/*
 * Declares the member-injection entry point for NewsEpisodesActivity, for a component to
 * implement.
 */
package com.zennoren.cna.screen.episodes;

public interface NewsEpisodesActivity_GeneratedInjector {
  void injectNewsEpisodesActivity(NewsEpisodesActivity newsEpisodesActivity);
}
