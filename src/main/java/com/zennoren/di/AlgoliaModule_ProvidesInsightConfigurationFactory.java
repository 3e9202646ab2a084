/*
 * Builds the Insights.Configuration from an MCMobileSSO. create() stores the SSO provider, and
 * get() resolves it and passes it to AlgoliaModule.INSTANCE.providesInsightConfiguration, throwing
 * if the module returns null.
 */
package com.zennoren.di;

import com.algolia.instantsearch.insights.Insights;

import com.valnedor.mobilesso.MCMobileSSO;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesInsightConfigurationFactory implements Provider<Insights.Configuration> {
  private final Provider<MCMobileSSO> mcMobileSSOProvider;

  private AlgoliaModule_ProvidesInsightConfigurationFactory(
      Provider<MCMobileSSO> mcMobileSSOProvider) {
    this.mcMobileSSOProvider = mcMobileSSOProvider;
  }

  @Override
  public Insights.Configuration get() {
    // The SSO provider is consulted on each call, so a new configuration is requested from the
    // module every time.
    return providesInsightConfiguration(mcMobileSSOProvider.get());
  }

  public static AlgoliaModule_ProvidesInsightConfigurationFactory create(
      Provider<MCMobileSSO> mcMobileSSOProvider) {
    return new AlgoliaModule_ProvidesInsightConfigurationFactory(mcMobileSSOProvider);
  }

  /**
   * Usable without the factory when an MCMobileSSO is already at hand.
   */
  public static Insights.Configuration providesInsightConfiguration(MCMobileSSO mcMobileSSO) {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesInsightConfiguration(mcMobileSSO));
  }
}
