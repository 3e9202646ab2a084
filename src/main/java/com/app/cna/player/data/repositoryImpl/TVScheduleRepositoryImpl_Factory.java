/*
 * Creates TVScheduleRepositoryImpl instances for injection from providers of a
 * ContentDataApiService, an AdobeAnalyticAPIService and a TVScheduleApiService. get() reads the
 * three in that order and hands them through newInstance to the repository constructor;
 * newInstance also serves callers that already hold the instances.
 */
package com.app.cna.player.data.repositoryImpl;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.player.data.api.ContentDataApiService;
import com.app.cna.player.data.api.TVScheduleApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVScheduleRepositoryImpl_Factory implements Factory<TVScheduleRepositoryImpl> {
  /**
   * ContentDataApiRepositoryImpl_Factory consumes this same service type; whether both receive one
   * shared instance depends on the providers passed in.
   */
  private final Provider<ContentDataApiService> contentDataApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<TVScheduleApiService> tvScheduleApiServiceProvider;

  public TVScheduleRepositoryImpl_Factory(
      Provider<ContentDataApiService> contentDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    this.contentDataApiServiceProvider = contentDataApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.tvScheduleApiServiceProvider = tvScheduleApiServiceProvider;
  }

  @Override
  public TVScheduleRepositoryImpl get() {
    // Every call reads each provider again and constructs a new repository.
    return newInstance(contentDataApiServiceProvider.get(), adobeApiServicesProvider.get(), tvScheduleApiServiceProvider.get());
  }

  public static TVScheduleRepositoryImpl_Factory create(
      Provider<ContentDataApiService> contentDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    return new TVScheduleRepositoryImpl_Factory(contentDataApiServiceProvider, adobeApiServicesProvider, tvScheduleApiServiceProvider);
  }

  public static TVScheduleRepositoryImpl newInstance(
      ContentDataApiService contentDataApiService, AdobeAnalyticAPIService adobeApiServices,
      TVScheduleApiService tvScheduleApiService) {
    // The three parameter types differ, so reordering arguments without reordering the constructor
    // fails at compile time.
    return new TVScheduleRepositoryImpl(contentDataApiService, adobeApiServices, tvScheduleApiService);
  }
}
