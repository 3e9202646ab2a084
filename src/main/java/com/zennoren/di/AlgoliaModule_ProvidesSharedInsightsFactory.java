/*
 * Produces the Insights instance from an Android Context, an index name and an
 * Insights.Configuration. create() keeps a provider for each, and get() resolves them and passes
 * them to AlgoliaModule.INSTANCE.providesSharedInsights. A null result is rejected by
 * Preconditions.checkNotNull.
 */
package com.zennoren.di;

import android.content.Context;

import com.algolia.instantsearch.insights.Insights;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlgoliaModule_ProvidesSharedInsightsFactory implements Provider<Insights> {
  private final Provider<Context> contextProvider;

  private final Provider<String> indexNameProvider;

  /**
   * Resolved per get(), so each Insights request also triggers a configuration request from this
   * provider.
   */
  private final Provider<Insights.Configuration> configurationProvider;

  private AlgoliaModule_ProvidesSharedInsightsFactory(Provider<Context> contextProvider,
      Provider<String> indexNameProvider, Provider<Insights.Configuration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.indexNameProvider = indexNameProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Insights get() {
    // Arguments resolve left to right: context, then index name, then configuration.
    return providesSharedInsights(contextProvider.get(), indexNameProvider.get(), configurationProvider.get());
  }

  public static AlgoliaModule_ProvidesSharedInsightsFactory create(
      Provider<Context> contextProvider, Provider<String> indexNameProvider,
      Provider<Insights.Configuration> configurationProvider) {
    return new AlgoliaModule_ProvidesSharedInsightsFactory(contextProvider, indexNameProvider, configurationProvider);
  }

  public static Insights providesSharedInsights(Context context, String indexName,
      Insights.Configuration configuration) {
    return Preconditions.checkNotNull(AlgoliaModule.INSTANCE.providesSharedInsights(context, indexName, configuration));
  }
}
