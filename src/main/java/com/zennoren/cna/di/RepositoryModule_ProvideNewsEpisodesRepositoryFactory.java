/*
 * Produces the NewsEpisodesRepository from a single dependency, the Adobe analytics API service.
 * get() resolves it and passes it to RepositoryModule.provideNewsEpisodesRepository.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNewsEpisodesRepositoryFactory implements Factory<NewsEpisodesRepository> {
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  /**
   * The constructor only stores the provider; the analytics service is requested once per get()
   * call.
   */
  public RepositoryModule_ProvideNewsEpisodesRepositoryFactory(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public NewsEpisodesRepository get() {
    return provideNewsEpisodesRepository(adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideNewsEpisodesRepositoryFactory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideNewsEpisodesRepositoryFactory(adobeApiServicesProvider);
  }

  public static NewsEpisodesRepository provideNewsEpisodesRepository(
      AdobeAnalyticAPIService adobeApiService) {
    // Throws NullPointerException if the module method returns null, so injected code never sees a
    // null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNewsEpisodesRepository(adobeApiService));
  }
}
