/*
 * Supplies a PlayerDataRepository to Dagger. It asks four providers (data store, my-list API,
 * analytics API and up-next API) for one instance each and hands them to
 * PlayerRepositoryModule.provideUserDataRepository. Nothing is kept between calls: every get()
 * makes four provider lookups and one module call. Any reuse of the repository therefore depends
 * on how the providers and the module are scoped. create and the constructor build the same
 * factory, and the static provideUserDataRepository makes the same null-checked call without
 * providers.
 */
package com.app.cna.player.domain.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.app.cna.player.data.api.AddToMyListDataApiService;
import com.app.cna.player.data.api.UpNextDataApiService;
import com.app.cna.player.domain.repository.PlayerDataRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerRepositoryModule_ProvideUserDataRepositoryFactory implements Factory<PlayerDataRepository> {
  private final PlayerRepositoryModule module;

  private final Provider<DataStoreManager> dataStoreManagerProvider;

  // Supplies the AddToMyListDataApiService, which reaches the module as its second service
  // argument under the bookmark name.
  private final Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<UpNextDataApiService> upNextDataApiServiceProvider;

  public PlayerRepositoryModule_ProvideUserDataRepositoryFactory(
      PlayerRepositoryModule module, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<UpNextDataApiService> upNextDataApiServiceProvider) {
    this.module = module;
    this.dataStoreManagerProvider = dataStoreManagerProvider;
    this.bookmarkDataApiServiceProvider = bookmarkDataApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.upNextDataApiServiceProvider = upNextDataApiServiceProvider;
  }

  @Override
  public PlayerDataRepository get() {
    // Provider lookups run in the order written, data store first, so a provider that throws stops
    // the call before any later provider is asked.
    return provideUserDataRepository(module, dataStoreManagerProvider.get(), bookmarkDataApiServiceProvider.get(), adobeApiServicesProvider.get(), upNextDataApiServiceProvider.get());
  }

  public static PlayerRepositoryModule_ProvideUserDataRepositoryFactory create(
      PlayerRepositoryModule module, Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<AddToMyListDataApiService> bookmarkDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<UpNextDataApiService> upNextDataApiServiceProvider) {
    return new PlayerRepositoryModule_ProvideUserDataRepositoryFactory(module, dataStoreManagerProvider, bookmarkDataApiServiceProvider, adobeApiServicesProvider, upNextDataApiServiceProvider);
  }

  public static PlayerDataRepository provideUserDataRepository(PlayerRepositoryModule module,
      DataStoreManager dataStoreManager, AddToMyListDataApiService bookmarkDataApiService,
      AdobeAnalyticAPIService adobeApiService, UpNextDataApiService upNextDataApiService) {
    // A null result from the module is rejected here with a NullPointerException instead of being
    // handed out as a dependency.
    return Preconditions.checkNotNullFromProvides(module.provideUserDataRepository(dataStoreManager, bookmarkDataApiService, adobeApiService, upNextDataApiService));
  }
}
