/*
 * Creates ShowsRepositoryImpl for Dagger from two providers: the Adobe analytics API service and
 * the app's ApiServices. The factory only stores both providers, and each get call resolves them
 * and forwards them to newInstance, which passes them to the constructor in a fixed order.
 */
package com.zennoren.cna.screen.shows.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsRepositoryImpl_Factory implements Factory<ShowsRepositoryImpl> {
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<ApiServices> apiServicesProvider;

  public ShowsRepositoryImpl_Factory(Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ShowsRepositoryImpl get() {
    // Both dependencies are resolved again on each call, analytics service first, and a new
    // repository object is built every time.
    return newInstance(adobeApiServicesProvider.get(), apiServicesProvider.get());
  }

  public static ShowsRepositoryImpl_Factory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider) {
    return new ShowsRepositoryImpl_Factory(adobeApiServicesProvider, apiServicesProvider);
  }

  /**
   * Argument order must match the ShowsRepositoryImpl constructor: analytics service first, then
   * ApiServices.
   */
  public static ShowsRepositoryImpl newInstance(AdobeAnalyticAPIService adobeApiServices,
      ApiServices apiServices) {
    return new ShowsRepositoryImpl(adobeApiServices, apiServices);
  }
}
