/*
 * Declares the hook through which a SeasonEpisodeFragment receives its injected members.
 */
package com.zennoren.cna.screen.details;

public interface SeasonEpisodeFragment_GeneratedInjector {
  void injectSeasonEpisodeFragment(SeasonEpisodeFragment seasonEpisodeFragment);
}
