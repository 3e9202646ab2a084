/*
 * Builds the SearchRepository from four dependencies: ApiServices, a DispatcherProvider, the
 * DataStoreManager and the Adobe analytics service. Each is held as a Provider. get() resolves
 * them in that order and passes the results to the static provideSearchRepository, which forwards
 * them to the RepositoryModule singleton. A null from the module becomes a NullPointerException.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.datastore.DataStoreManager;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.search.repository.SearchRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchRepositoryFactory implements Factory<SearchRepository> {
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  /**
   * Parameter order here, in create() and in provideSearchRepository stays aligned. The four types
   * all differ, so a mismatch is a compile error rather than a silent swap.
   */
  public RepositoryModule_ProvideSearchRepositoryFactory(
      Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public SearchRepository get() {
    // Each get() calls all four providers again; whether the same instances come back depends on
    // how those providers are scoped.
    return provideSearchRepository(apiServicesProvider.get(), defaultDispatcherProvider.get(), dataStoreManagerProvider.get(), adobeApiServicesProvider.get());
  }

  public static RepositoryModule_ProvideSearchRepositoryFactory create(
      Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    return new RepositoryModule_ProvideSearchRepositoryFactory(apiServicesProvider, defaultDispatcherProvider, dataStoreManagerProvider, adobeApiServicesProvider);
  }

  public static SearchRepository provideSearchRepository(ApiServices apiServices,
      DispatcherProvider defaultDispatcher, DataStoreManager dataStoreManager,
      AdobeAnalyticAPIService adobeApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchRepository(apiServices, defaultDispatcher, dataStoreManager, adobeApiService));
  }
}
