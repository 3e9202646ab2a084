/*
 * Builds a UserProfileRepository for injection by drawing a DataStoreManager, a
 * UserLoginApiService, an AdobeAnalyticAPIService and a MeIdAPIService from four providers and
 * handing them to RepositoryModule's provider method. get() resolves the providers and delegates
 * to the static provideUserProfileRepository, which can also be called directly with ready
 * instances. create() is a static shortcut for the constructor with the same four providers.
 */
package com.zennoren.cna.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.common.datastore.DataStoreManager;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;
import com.example.analytics.meId.api.MeIdAPIService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserProfileRepositoryFactory implements Factory<UserProfileRepository> {
  /**
   * The providers are kept unresolved until get() is called, so building this factory does not
   * create any dependency yet.
   */
  private final Provider<DataStoreManager> dataStoreManagerProvider;

  private final Provider<UserLoginApiService> userLoginApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<MeIdAPIService> meIdAPIServiceProvider;

  public RepositoryModule_ProvideUserProfileRepositoryFactory(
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
  public UserProfileRepository get() {
    // Every call asks each provider for an instance in argument order, so whether the repository's
    // dependencies are fresh or shared depends on how the providers are scoped, not on this class.
    return provideUserProfileRepository(dataStoreManagerProvider.get(), userLoginApiServiceProvider.get(), adobeApiServicesProvider.get(), meIdAPIServiceProvider.get());
  }

  public static RepositoryModule_ProvideUserProfileRepositoryFactory create(
      Provider<DataStoreManager> dataStoreManagerProvider,
      Provider<UserLoginApiService> userLoginApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<MeIdAPIService> meIdAPIServiceProvider) {
    return new RepositoryModule_ProvideUserProfileRepositoryFactory(dataStoreManagerProvider, userLoginApiServiceProvider, adobeApiServicesProvider, meIdAPIServiceProvider);
  }

  public static UserProfileRepository provideUserProfileRepository(
      DataStoreManager dataStoreManager, UserLoginApiService userLoginApiService,
      AdobeAnalyticAPIService adobeApiServices, MeIdAPIService meIdAPIService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null repository fails here instead of being injected.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserProfileRepository(dataStoreManager, userLoginApiService, adobeApiServices, meIdAPIService));
  }
}
