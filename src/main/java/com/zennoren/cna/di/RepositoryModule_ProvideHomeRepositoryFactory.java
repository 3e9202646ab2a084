/*
 * Assembles the HomeRepository from five dependencies: the DataStoreManager, the IndexProvider,
 * the Adobe analytics service, the app's ApiServices and the TV schedule service. Each arrives as
 * a Provider held in a final field. get() resolves all five in declaration order before calling
 * the static provideHomeRepository, which forwards them to the RepositoryModule singleton and
 * throws NullPointerException on a null result. Among these factories, it is the only one taking
 * the IndexProvider type that RepositoryModule_ProvideAlgoliaIndexFactory supplies.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.player.data.api.TVScheduleApiService;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.home.domain.repository.HomeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideHomeRepositoryFactory implements Factory<HomeRepository> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Typed Provider<IndexProvider>: calling get() on it yields the IndexProvider itself.
   */
  private final Provider<IndexProvider> searchIndexProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<TVScheduleApiService> tvScheduleApiServiceProvider;

  public RepositoryModule_ProvideHomeRepositoryFactory(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<IndexProvider> searchIndexProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.searchIndexProvider = searchIndexProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.apiServicesProvider = apiServicesProvider;
    this.tvScheduleApiServiceProvider = tvScheduleApiServiceProvider;
  }

  @Override
  public HomeRepository get() {
    // Because all five are resolved before the module call, a failure in any upstream provider
    // surfaces from this get() before the repository is built.
    return provideHomeRepository(dataStoreManagerProvider.get(), searchIndexProvider.get(), adobeApiServicesProvider.get(), apiServicesProvider.get(), tvScheduleApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideHomeRepositoryFactory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<IndexProvider> searchIndexProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<ApiServices> apiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    return new RepositoryModule_ProvideHomeRepositoryFactory(dataStoreManagerProvider, searchIndexProvider, adobeApiServicesProvider, apiServicesProvider, tvScheduleApiServiceProvider);
  }

  public static HomeRepository provideHomeRepository(DataStoreManager dataStoreManager,
      IndexProvider indexProvider, AdobeAnalyticAPIService adobeAPIServices,
      ApiServices apiServices, TVScheduleApiService tvScheduleApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHomeRepository(dataStoreManager, indexProvider, adobeAPIServices, apiServices, tvScheduleApiService));
  }
}
