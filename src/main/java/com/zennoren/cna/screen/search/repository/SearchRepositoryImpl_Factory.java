/*
 * Builds SearchRepositoryImpl instances for Dagger from four providers: network API services, a
 * coroutine dispatcher provider, a data store manager and the Adobe analytics API service. get()
 * resolves every provider on each call and passes the values to newInstance, so nothing is cached
 * here and each call creates a new repository. The static create and newInstance serve wiring code
 * that holds providers or ready values.
 */
package com.zennoren.cna.screen.search.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.datastore.DataStoreManager;
import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepositoryImpl_Factory implements Factory<SearchRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  /**
   * Despite the name, this provides the whole DispatcherProvider; it is passed to the repository's
   * defaultDispatcher parameter.
   */
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  public SearchRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
  }

  @Override
  public SearchRepositoryImpl get() {
    // Argument order follows SearchRepositoryImpl's constructor; all four types differ, so a
    // reordering fails to compile rather than swapping values.
    return newInstance(apiServicesProvider.get(), defaultDispatcherProvider.get(), dataStoreManagerProvider.get(), adobeApiServicesProvider.get());
  }

  public static SearchRepositoryImpl_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider) {
    // Lets other wiring code build the factory from providers without calling the constructor.
    return new SearchRepositoryImpl_Factory(apiServicesProvider, defaultDispatcherProvider, dataStoreManagerProvider, adobeApiServicesProvider);
  }

  public static SearchRepositoryImpl newInstance(ApiServices apiServices,
      DispatcherProvider defaultDispatcher, DataStoreManager dataStoreManager,
      AdobeAnalyticAPIService adobeApiServices) {
    // Builds the repository from already resolved values; no provider is consulted.
    return new SearchRepositoryImpl(apiServices, defaultDispatcher, dataStoreManager, adobeApiServices);
  }
}
