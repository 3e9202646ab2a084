/*
 * Creates HomeRepositoryImpl for Dagger from five providers: a DataStoreManager, an
 * AdobeAnalyticAPIService, an IndexProvider, the ApiServices and a TVScheduleApiService. get
 * resolves them all and forwards them to newInstance, which calls the constructor. create only
 * stores the providers, so no dependency is built until get runs.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.player.data.api.TVScheduleApiService;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  /**
   * Holds the IndexProvider that newInstance receives as searchIndex, third in constructor order.
   */
  private final Provider<IndexProvider> searchIndexProvider;

  private final Provider<ApiServices> apiServiceProvider;

  private final Provider<TVScheduleApiService> tvScheduleApiServiceProvider;

  public HomeRepositoryImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<IndexProvider> searchIndexProvider, Provider<ApiServices> apiServiceProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.searchIndexProvider = searchIndexProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.tvScheduleApiServiceProvider = tvScheduleApiServiceProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // All five providers are queried on each call, in constructor order; if any provider throws,
    // no repository is built.
    return newInstance(dataStoreManagerProvider.get(), adobeApiServicesProvider.get(), searchIndexProvider.get(), apiServiceProvider.get(), tvScheduleApiServiceProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<IndexProvider> searchIndexProvider, Provider<ApiServices> apiServiceProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    return new HomeRepositoryImpl_Factory(dataStoreManagerProvider, adobeApiServicesProvider, searchIndexProvider, apiServiceProvider, tvScheduleApiServiceProvider);
  }

  /**
   * Each parameter has a distinct type, so putting them in the wrong order fails to compile
   * instead of passing the wrong service.
   */
  public static HomeRepositoryImpl newInstance(DataStoreManager dataStoreManager,
      AdobeAnalyticAPIService adobeApiServices, IndexProvider searchIndex, ApiServices apiService,
      TVScheduleApiService tvScheduleApiService) {
    return new HomeRepositoryImpl(dataStoreManager, adobeApiServices, searchIndex, apiService, tvScheduleApiService);
  }
}
