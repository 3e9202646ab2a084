/*
 * Produces the DetailsRepository from the app's ApiServices and the Adobe analytics API service.
 * get() resolves both providers in that order and passes them to
 * RepositoryModule.provideDetailsRepository through the static method. That method throws
 * NullPointerException if the module returns null. The constructor and create() only store the
 * providers.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.details.repository.DetailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideDetailsRepositoryFactory implements Factory<DetailsRepository> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public RepositoryModule_ProvideDetailsRepositoryFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public DetailsRepository get() {
    // Both providers are resolved on every call; nothing is cached here, so any reuse depends on
    // the providers and the module.
    return provideDetailsRepository(apiServicesProvider.get(), adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideDetailsRepositoryFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideDetailsRepositoryFactory(apiServicesProvider, adobeApiServicesProvider);
  }

  public static DetailsRepository provideDetailsRepository(ApiServices apiServices,
      AdobeAnalyticAPIService adobeApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDetailsRepository(apiServices, adobeApiService));
  }
}
