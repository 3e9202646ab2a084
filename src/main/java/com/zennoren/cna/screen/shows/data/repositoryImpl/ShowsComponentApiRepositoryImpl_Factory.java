/*
 * Creates ShowsComponentApiRepositoryImpl instances for Dagger, each built from an ApiServices
 * value drawn from a provider.
 */
package com.zennoren.cna.screen.shows.data.repositoryImpl;

import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsComponentApiRepositoryImpl_Factory implements Factory<ShowsComponentApiRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public ShowsComponentApiRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public ShowsComponentApiRepositoryImpl get() {
    // Draws ApiServices afresh on every call, so whether repositories share one ApiServices
    // depends on how that provider is scoped.
    return newInstance(apiServicesProvider.get());
  }

  public static ShowsComponentApiRepositoryImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new ShowsComponentApiRepositoryImpl_Factory(apiServicesProvider);
  }

  public static ShowsComponentApiRepositoryImpl newInstance(ApiServices apiServices) {
    // Direct construction path, for wiring code that already has an ApiServices value rather than
    // a provider.
    return new ShowsComponentApiRepositoryImpl(apiServices);
  }
}
