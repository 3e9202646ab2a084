/*
 * Supplies the app's ApiServices: an ApiServiceCreator is resolved from its Provider at get() time
 * and passed to RepositoryModule.provideLandingApiService.
 */
package com.zennoren.cna.di;

import com.app.cna.network.creator.ApiServiceCreator;
import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideLandingApiServiceFactory implements Factory<ApiServices> {
  /**
   * The ApiServices built from this creator is the type that the details, home, search,
   * search-shows and shows factories take as input.
   */
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  public RepositoryModule_ProvideLandingApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
  }

  @Override
  public ApiServices get() {
    return provideLandingApiService(serviceCreatorProvider.get());
  }

  public static RepositoryModule_ProvideLandingApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider) {
    return new RepositoryModule_ProvideLandingApiServiceFactory(serviceCreatorProvider);
  }

  public static ApiServices provideLandingApiService(ApiServiceCreator serviceCreator) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLandingApiService(serviceCreator));
  }
}
