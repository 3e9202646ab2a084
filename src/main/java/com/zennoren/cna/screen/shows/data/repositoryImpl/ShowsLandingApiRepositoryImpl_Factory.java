/*
 * Creates ShowsLandingApiRepositoryImpl instances for Dagger, each built from an ApiServices value
 * pulled from a provider.
 */
package com.zennoren.cna.screen.shows.data.repositoryImpl;

import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsLandingApiRepositoryImpl_Factory implements Factory<ShowsLandingApiRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public ShowsLandingApiRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ShowsLandingApiRepositoryImpl get() {
    // Resolves the provider on every call, so each get() yields a new repository; any sharing of
    // ApiServices comes from the provider's scope.
    return newInstance(apiServicesProvider.get());
  }

  public static ShowsLandingApiRepositoryImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new ShowsLandingApiRepositoryImpl_Factory(apiServicesProvider);
  }

  public static ShowsLandingApiRepositoryImpl newInstance(ApiServices apiServices) {
    // Builds the repository from a ready ApiServices value without touching any provider.
    return new ShowsLandingApiRepositoryImpl(apiServices);
  }
}
