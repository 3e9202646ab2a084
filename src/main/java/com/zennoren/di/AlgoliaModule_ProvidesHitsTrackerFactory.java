/*
 * Produces a HitsTracker by passing an event name, a HitsSearcher and an Insights to
 * AlgoliaModule.INSTANCE.providesHitsTracker, with Preconditions.checkNotNull guarding the result.
 */
package com.zennoren.di;

import com.algolia.instantsearch.insights.Insights;

import com.algolia.instantsearch.searcher.hits.HitsSearcher;

import com.algolia.instantsearch.tracker.HitsTracker;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each get() resolves the event name, a HitsSearcher and an Insights, so the tracker receives
 * whatever instances those providers return at that moment.
 */
public final class AlgoliaModule_ProvidesHitsTrackerFactory implements Provider<HitsTracker> {
  private final Provider<String> eventNameProvider;

  /**
   * Called once per get(); whether a tracker shares its searcher with other consumers depends on
   * whether this provider returns the same instance each time.
   */
  private final Provider<HitsSearcher> hitSearcherProvider;

  private final Provider<Insights> insightsProvider;

  private AlgoliaModule_ProvidesHitsTrackerFactory(Provider<String> eventNameProvider,
      Provider<HitsSearcher> hitSearcherProvider, Provider<Insights> insightsProvider) {
    this.eventNameProvider = eventNameProvider;
    this.hitSearcherProvider = hitSearcherProvider;
    this.insightsProvider = insightsProvider;
  }

  @Override
  public HitsTracker get() {
    // Java evaluates the arguments left to right: event name, then searcher, then Insights. An
    // exception from an earlier provider means the later ones are never called.
    return providesHitsTracker(eventNameProvider.get(), hitSearcherProvider.get(), insightsProvider.get());
  }

  public static AlgoliaModule_ProvidesHitsTrackerFactory create(
      Provider<String> eventNameProvider, Provider<HitsSearcher> hitSearcherProvider,
      Provider<Insights> insightsProvider) {
    return new AlgoliaModule_ProvidesHitsTrackerFactory(eventNameProvider, hitSearcherProvider, insightsProvider);
  }

  /**
   * Static entry point for building a tracker from ready instances without the factory; the null
   * check applies here too.
   */
  public static HitsTracker providesHitsTracker(String eventName, HitsSearcher hitSearcher,
      Insights insights) {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesHitsTracker(eventName, hitSearcher, insights));
  }
}
