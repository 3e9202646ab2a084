/*
 * Builds SearchShowsListingRepositoryImpl instances for Dagger, taking the ApiServices dependency
 * from a Provider held since construction. Both get and any direct caller go through the static
 * newInstance, so there is one construction path.
 */
package com.zennoren.cna.screen.showsearch.domain.repository;

import com.zennoren.cna.config.network.ApiServices;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchShowsListingRepositoryImpl_Factory implements Factory<SearchShowsListingRepositoryImpl> {
  private final Provider<ApiServices> apiServicesProvider;

  public SearchShowsListingRepositoryImpl_Factory(Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public SearchShowsListingRepositoryImpl get() {
    // The provider is read on every call, and each call returns a new repository; whether the
    // ApiServices inside it is shared depends on how that binding is scoped.
    return newInstance(apiServicesProvider.get());
  }

  public static SearchShowsListingRepositoryImpl_Factory create(
      Provider<ApiServices> apiServicesProvider) {
    return new SearchShowsListingRepositoryImpl_Factory(apiServicesProvider);
  }

  public static SearchShowsListingRepositoryImpl newInstance(ApiServices apiServices) {
    return new SearchShowsListingRepositoryImpl(apiServices);
  }
}
