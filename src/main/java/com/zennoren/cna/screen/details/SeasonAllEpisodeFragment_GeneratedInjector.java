/*
 * Declares the hook through which a SeasonAllEpisodeFragment receives its injected members.
 */
package com.zennoren.cna.screen.details;

public interface SeasonAllEpisodeFragment_GeneratedInjector {
  void injectSeasonAllEpisodeFragment(SeasonAllEpisodeFragment seasonAllEpisodeFragment);
}
