/*
 * Builds a DetailsViewModel from eight providers: API services, the details use case, the details
 * repository, a dispatcher provider, a network status tracker, the Application, an IndexProvider
 * and a data store manager. create and the constructor only store the providers. get() resolves
 * each one once per call and forwards the values by position to newInstance, which calls the
 * DetailsViewModel constructor. The use case and repository are requested by their interface
 * types, not the concrete Impl classes that the sibling factories build, so the graph must bind
 * those interfaces for this factory to resolve.
 */
package com.zennoren.cna.screen.details.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.details.domain.usecases.DetailsUseCase;
import com.zennoren.cna.screen.details.repository.DetailsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsViewModel_Factory implements Factory<DetailsViewModel> {
  /**
   * Stored as providers rather than values, so each get() fetches dependencies afresh. Whether
   * those instances are shared depends on how each type is bound.
   */
  private final Provider<ApiServices> apiServicesProvider;

  private final Provider<DetailsUseCase> detailUseCaseProvider;

  private final Provider<DetailsRepository> detailsRepositoryProvider;

  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IndexProvider> algoliaIndexProvider;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  public DetailsViewModel_Factory(Provider<ApiServices> apiServicesProvider,
      Provider<DetailsUseCase> detailUseCaseProvider,
      Provider<DetailsRepository> detailsRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider, Provider<IndexProvider> algoliaIndexProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.detailUseCaseProvider = detailUseCaseProvider;
    this.detailsRepositoryProvider = detailsRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
    this.algoliaIndexProvider = algoliaIndexProvider;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
  }

  @Override
  public DetailsViewModel get() {
    // All eight values are passed by position and must match the newInstance signature, with
    // ApiServices first and DataStoreManager last. Java evaluates the provider calls left to
    // right, so any creation side effects happen in that order.
    return newInstance(apiServicesProvider.get(), detailUseCaseProvider.get(), detailsRepositoryProvider.get(), defaultDispatcherProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get(), algoliaIndexProvider.get(), dataStoreManagerProvider.get());
  }

  public static DetailsViewModel_Factory create(Provider<ApiServices> apiServicesProvider,
      Provider<DetailsUseCase> detailUseCaseProvider,
      Provider<DetailsRepository> detailsRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider, Provider<IndexProvider> algoliaIndexProvider,
      Provider<DataStoreManager> dataStoreManagerProvider) {
    return new DetailsViewModel_Factory(apiServicesProvider, detailUseCaseProvider, detailsRepositoryProvider, defaultDispatcherProvider, networkStatusTrackerProvider, applicationProvider, algoliaIndexProvider, dataStoreManagerProvider);
  }

  /**
   * Adding a constructor parameter to DetailsViewModel requires a matching parameter here, a new
   * field, and extra arguments in the constructor, create and get.
   */
  public static DetailsViewModel newInstance(ApiServices apiServices,
      DetailsUseCase detailUseCase, DetailsRepository detailsRepository,
      DispatcherProvider defaultDispatcher, NetworkStatusTracker networkStatusTracker,
      Application application, IndexProvider algoliaIndex, DataStoreManager dataStoreManager) {
    return new DetailsViewModel(apiServices, detailUseCase, detailsRepository, defaultDispatcher, networkStatusTracker, application, algoliaIndex, dataStoreManager);
  }
}
