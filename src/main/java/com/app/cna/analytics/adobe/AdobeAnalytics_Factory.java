/*
 * Builds AdobeAnalytics objects for Dagger: get() pulls an AdobeAnalyticAPIService from the stored
 * provider and hands it to newInstance, which calls the constructor directly. Nothing is cached,
 * so each get() returns a new AdobeAnalytics.
 */
package com.app.cna.analytics.adobe;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeAnalytics_Factory implements Factory<AdobeAnalytics> {
  private final Provider<AdobeAnalyticAPIService> apiServicesProvider;

  public AdobeAnalytics_Factory(Provider<AdobeAnalyticAPIService> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public AdobeAnalytics get() {
    return newInstance(apiServicesProvider.get());
  }

  public static AdobeAnalytics_Factory create(
      Provider<AdobeAnalyticAPIService> apiServicesProvider) {
    return new AdobeAnalytics_Factory(apiServicesProvider);
  }

  public static AdobeAnalytics newInstance(AdobeAnalyticAPIService apiServices) {
    return new AdobeAnalytics(apiServices);
  }
}
