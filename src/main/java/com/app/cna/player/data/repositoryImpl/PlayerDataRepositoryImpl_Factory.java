/*
 * Creates PlayerDataRepositoryImpl instances for injection from four providers: a
 * DataStoreManager, an AddToMyListDataApiService, an AdobeAnalyticAPIService and an
 * UpNextDataApiService. get() reads all four and routes them through newInstance to the repository
 * constructor, and newInstance can also be called directly with ready instances.
 */
package com.app.cna.player.data.repositoryImpl;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.player.data.api.AddToMyListDataApiService;
import com.app.cna.player.data.api.UpNextDataApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerDataRepositoryImpl_Factory implements Factory<PlayerDataRepositoryImpl> {
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  /**
   * Holds the AddToMyListDataApiService provider, which is passed on under the name
   * bookmarkDataApiService.
   */
  private final Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<UpNextDataApiService> upNextDataApiServiceProvider;

  public PlayerDataRepositoryImpl_Factory(Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<UpNextDataApiService> upNextDataApiServiceProvider) {
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.bookmarkDataApiServiceProvider = bookmarkDataApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.upNextDataApiServiceProvider = upNextDataApiServiceProvider;
  }

  @Override
  public PlayerDataRepositoryImpl get() {
    // Arguments are evaluated left to right, so the providers are read in declaration order on
    // every call, and each call builds a separate repository.
    return newInstance(dataStoreManagerProvider.get(), bookmarkDataApiServiceProvider.get(), adobeApiServicesProvider.get(), upNextDataApiServiceProvider.get());
  }

  public static PlayerDataRepositoryImpl_Factory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<UpNextDataApiService> upNextDataApiServiceProvider) {
    return new PlayerDataRepositoryImpl_Factory(dataStoreManagerProvider, bookmarkDataApiServiceProvider, adobeApiServicesProvider, upNextDataApiServiceProvider);
  }

  public static PlayerDataRepositoryImpl newInstance(DataStoreManager dataStoreManager,
      AddToMyListDataApiService bookmarkDataApiService,
      AdobeAnalyticAPIService adobeApiServices, UpNextDataApiService upNextDataApiService) {
    // Parameter order here must match the repository constructor; all four types differ, so a
    // mismatch fails to compile instead of silently swapping arguments.
    return new PlayerDataRepositoryImpl(dataStoreManager, bookmarkDataApiService, adobeApiServices, upNextDataApiService);
  }
}
