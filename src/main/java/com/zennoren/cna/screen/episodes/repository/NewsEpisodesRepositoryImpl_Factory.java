/*
 * Builds a NewsEpisodesRepositoryImpl from a single provider of AdobeAnalyticAPIService. create
 * and the constructor only store the provider and do not resolve it. get() fetches one service per
 * call and passes it to newInstance, so each call yields a new repository.
 */
package com.zennoren.cna.screen.episodes.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsEpisodesRepositoryImpl_Factory implements Factory<NewsEpisodesRepositoryImpl> {
  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public NewsEpisodesRepositoryImpl_Factory(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public NewsEpisodesRepositoryImpl get() {
    return newInstance(adobeApiServicesProvider.get());
  }

  public static NewsEpisodesRepositoryImpl_Factory create(
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new NewsEpisodesRepositoryImpl_Factory(adobeApiServicesProvider);
  }

  /**
   * Direct construction path for callers that already hold the analytics service.
   */
  public static NewsEpisodesRepositoryImpl newInstance(AdobeAnalyticAPIService adobeApiService) {
    return new NewsEpisodesRepositoryImpl(adobeApiService);
  }
}
