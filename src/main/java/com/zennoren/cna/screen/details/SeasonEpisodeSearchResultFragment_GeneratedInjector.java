/*
 * Declares the hook through which a SeasonEpisodeSearchResultFragment receives its injected
 * members.
 */
package com.zennoren.cna.screen.details;

public interface SeasonEpisodeSearchResultFragment_GeneratedInjector {
  void injectSeasonEpisodeSearchResultFragment(
      SeasonEpisodeSearchResultFragment seasonEpisodeSearchResultFragment);
}
