/*
 * Produces the ShowsRepository from the Adobe analytics service and the app's ApiServices. get()
 * resolves them in that order, analytics first, the reverse of the details factory. It passes both
 * to the static provideShowsRepository, which forwards them to the RepositoryModule singleton and
 * rejects null with a NullPointerException.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.shows.repository.ShowsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideShowsRepositoryFactory implements Factory<ShowsRepository> {
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<ApiServices> apiServicesProvider;

  /**
   * The constructor and create() keep the analytics-then-ApiServices order. Callers wiring this by
   * hand pass providers in that order, though the differing types stop a swap from compiling.
   */
  public RepositoryModule_ProvideShowsRepositoryFactory(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ShowsRepository get() {
    return provideShowsRepository(adobeApiServicesProvider.get(), apiServicesProvider.get());
  }

  public static RepositoryModule_ProvideShowsRepositoryFactory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider) {
    return new RepositoryModule_ProvideShowsRepositoryFactory(adobeApiServicesProvider, apiServicesProvider);
  }

  public static ShowsRepository provideShowsRepository(AdobeAnalyticAPIService adobeApiService,
      ApiServices apiServices) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideShowsRepository(adobeApiService, apiServices));
  }
}
