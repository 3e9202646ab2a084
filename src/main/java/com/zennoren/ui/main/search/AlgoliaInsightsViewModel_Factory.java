/*
 * Supplies AlgoliaInsightsViewModel instances from one AlgoliaRepository provider. create() only
 * stores the provider, and the repository is resolved later, inside each get(), which passes it to
 * newInstance().
 */
package com.zennoren.ui.main.search;

import com.zennoren.analytics.AlgoliaRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AlgoliaInsightsViewModel on every get(); the activity keeps one.
 */
public final class AlgoliaInsightsViewModel_Factory implements Factory<AlgoliaInsightsViewModel> {
  private final Provider<AlgoliaRepository> algoliaRepositoryProvider;

  private AlgoliaInsightsViewModel_Factory(Provider<AlgoliaRepository> algoliaRepositoryProvider) {
    this.algoliaRepositoryProvider = algoliaRepositoryProvider;
  }

  /**
   * Resolves the provider anew on each call and returns a view model that no earlier call has
   * seen.
   */
  @Override
  public AlgoliaInsightsViewModel get() {
    return newInstance(algoliaRepositoryProvider.get());
  }

  public static AlgoliaInsightsViewModel_Factory create(Provider<AlgoliaRepository> algoliaRepositoryProvider) {
    return new AlgoliaInsightsViewModel_Factory(algoliaRepositoryProvider);
  }

  public static AlgoliaInsightsViewModel newInstance(AlgoliaRepository algoliaRepository) {
    return new AlgoliaInsightsViewModel(algoliaRepository);
  }
}
