/*
 * Produces the ShowsSearchRepository from just the Adobe analytics service: get() resolves it and
 * calls RepositoryModule.provideShowsSearchRepository through the static method.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShowsSearchRepositoryFactory implements Factory<ShowsSearchRepository> {
  /**
   * ShowsSearchRepository is a different type from SearchShowsListingRepository, which the
   * search-shows factory builds from ApiServices.
   */
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public RepositoryModule_ProvideShowsSearchRepositoryFactory(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public ShowsSearchRepository get() {
    return provideShowsSearchRepository(adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideShowsSearchRepositoryFactory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideShowsSearchRepositoryFactory(adobeApiServicesProvider);
  }

  public static ShowsSearchRepository provideShowsSearchRepository(
      AdobeAnalyticAPIService adobeApiService) {
    // Rejects a null module result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShowsSearchRepository(adobeApiService));
  }
}
