/*
 * Creates ShowsSearchRepositoryImpl objects for Dagger, passing in an AdobeAnalyticAPIService
 * taken from a Provider. The constructor and create only store the provider; nothing is resolved
 * until get runs.
 */
package com.zennoren.cna.screen.showsearch.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsSearchRepositoryImpl_Factory implements Factory<ShowsSearchRepositoryImpl> {
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public ShowsSearchRepositoryImpl_Factory(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public ShowsSearchRepositoryImpl get() {
    return newInstance(adobeApiServicesProvider.get());
  }

  public static ShowsSearchRepositoryImpl_Factory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new ShowsSearchRepositoryImpl_Factory(adobeApiServicesProvider);
  }

  /**
   * Constructs the repository directly from an already resolved service, without touching any
   * provider.
   */
  public static ShowsSearchRepositoryImpl newInstance(
      AdobeAnalyticAPIService adobeApiServices) {
    return new ShowsSearchRepositoryImpl(adobeApiServices);
  }
}
