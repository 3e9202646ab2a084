/*
 * Declares the hook through which a SeasonEpisodeVerticalGridFragment receives its injected
 * members.
 */
package com.zennoren.cna.screen.details;

public interface SeasonEpisodeVerticalGridFragment_GeneratedInjector {
  void injectSeasonEpisodeVerticalGridFragment(
      SeasonEpisodeVerticalGridFragment seasonEpisodeVerticalGridFragment);
}
