/*
 * Produces the SearchShowsListingRepository from the app's ApiServices alone: get() resolves the
 * Provider and passes the result to RepositoryModule.provideSearchShowsRepository.
 */
package com.zennoren.cna.di;

import com.zennoren.cna.config.network.ApiServices;
import com.zennoren.cna.screen.showsearch.domain.repository.SearchShowsListingRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideSearchShowsRepositoryFactory implements Factory<SearchShowsListingRepository> {
  private final Provider<ApiServices> apiServicesProvider;

  public RepositoryModule_ProvideSearchShowsRepositoryFactory(
      Provider<ApiServices> apiServicesProvider) {
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public SearchShowsListingRepository get() {
    // The service is fetched at call time, so this factory can exist before any ApiServices is
    // built.
    return provideSearchShowsRepository(apiServicesProvider.get());
  }

  public static RepositoryModule_ProvideSearchShowsRepositoryFactory create(
      Provider<ApiServices> apiServicesProvider) {
    return new RepositoryModule_ProvideSearchShowsRepositoryFactory(apiServicesProvider);
  }

  public static SearchShowsListingRepository provideSearchShowsRepository(
      ApiServices apiServices) {
    // A null from the module triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSearchShowsRepository(apiServices));
  }
}
