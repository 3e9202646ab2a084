/*
 * Builds UserProfileRepositoryImpl instances for Dagger. It holds one Provider for each
 * constructor dependency, and each get() call asks every provider for a value and passes the
 * results to the constructor in a fixed order. The static create() wraps providers into a factory,
 * while newInstance() builds the repository directly from dependencies the caller already holds.
 * The class keeps no state beyond the providers.
 */
package com.zennoren.cna.screen.profile.repository;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;
import com.example.analytics.meId.api.MeIdAPIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<UserLoginApiService> userLoginApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<MeIdAPIService> meIdAPIServiceProvider;

  /**
   * Only stores the providers and never calls them, so no dependency is resolved until get() runs.
   */
  public UserProfileRepositoryImpl_Factory(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<MeIdAPIService> meIdAPIServiceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.userLoginApiServiceProvider = userLoginApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.meIdAPIServiceProvider = meIdAPIServiceProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // Each call builds a new repository. Whether its dependencies are shared between calls depends
    // on how each provider is bound.
    return newInstance(dataStoreManagerProvider.get(), userLoginApiServiceProvider.get(), adobeApiServicesProvider.get(), meIdAPIServiceProvider.get());
  }

  public static UserProfileRepositoryImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<MeIdAPIService> meIdAPIServiceProvider) {
    return new UserProfileRepositoryImpl_Factory(dataStoreManagerProvider, userLoginApiServiceProvider, adobeApiServicesProvider, meIdAPIServiceProvider);
  }

  /**
   * Argument order must match the UserProfileRepositoryImpl constructor, because get() goes
   * through this method instead of calling the constructor itself.
   */
  public static UserProfileRepositoryImpl newInstance(DataStoreManager dataStoreManager,
      UserLoginApiService userLoginApiService, AdobeAnalyticAPIService adobeApiServices,
      MeIdAPIService meIdAPIService) {
    return new UserProfileRepositoryImpl(dataStoreManager, userLoginApiService, adobeApiServices, meIdAPIService);
  }
}
