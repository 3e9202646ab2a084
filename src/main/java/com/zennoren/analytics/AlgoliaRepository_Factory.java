/*
 * Builds AlgoliaRepository objects for javax.inject, keeping one Provider for each constructor
 * argument. Because the constructor is private, instances come from create. Each get() pulls a
 * value from all three providers and passes them to newInstance.
 */
package com.zennoren.analytics;

import com.algolia.instantsearch.insights.Insights;
import com.valnedor.mobilesso.MCMobileSSO;

import javax.inject.Provider;

public final class AlgoliaRepository_Factory implements Provider<AlgoliaRepository> {
  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  private final Provider<String> eventNameProvider;

  private final Provider<Insights> insightsProvider;

  private AlgoliaRepository_Factory(Provider<MCMobileSSO> mcMobileSSOProvider,
      Provider<String> eventNameProvider, Provider<Insights> insightsProvider) {
    this.mcMobileSSOProvider = mcMobileSSOProvider;
    this.eventNameProvider = eventNameProvider;
    this.insightsProvider = insightsProvider;
  }

  @Override
  public AlgoliaRepository get() {
    // Nothing is cached, so every call asks each provider again and constructs a new
    // AlgoliaRepository.
    return newInstance(mcMobileSSOProvider.get(), eventNameProvider.get(), insightsProvider.get());
  }

  public static AlgoliaRepository_Factory create(Provider<MCMobileSSO> mcMobileSSOProvider,
      Provider<String> eventNameProvider, Provider<Insights> insightsProvider) {
    return new AlgoliaRepository_Factory(mcMobileSSOProvider, eventNameProvider, insightsProvider);
  }

  public static AlgoliaRepository newInstance(MCMobileSSO mcMobileSSO, String eventName,
      Insights insights) {
    return new AlgoliaRepository(mcMobileSSO, eventName, insights);
  }
}
