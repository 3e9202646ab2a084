/*
 * Builds a DetailsRepositoryImpl from two providers, one for ApiServices and one for
 * AdobeAnalyticAPIService. create and the constructor only store the providers. get() pulls one
 * value from each and hands both to newInstance, which builds a new repository on every call.
 */
package com.zennoren.cna.screen.details.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsRepositoryImpl_Factory implements Factory<DetailsRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public DetailsRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public DetailsRepositoryImpl get() {
    // The arguments must keep the order of the DetailsRepositoryImpl constructor. Because the two
    // types differ, swapping them would fail to compile rather than silently mix them up.
    return newInstance(apiServicesProvider.get(), adobeApiServicesProvider.get());
  }

  public static DetailsRepositoryImpl_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new DetailsRepositoryImpl_Factory(apiServicesProvider, adobeApiServicesProvider);
  }

  public static DetailsRepositoryImpl newInstance(ApiServices apiServices,
      AdobeAnalyticAPIService adobeApiService) {
    return new DetailsRepositoryImpl(apiServices, adobeApiService);
  }
}
