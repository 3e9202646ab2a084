/*
 * Builds ShowsComponentApiUseCaseImpl objects for Dagger from a single ShowsComponentApiRepository
 * provider. create wraps the provider in a factory, and get resolves the repository at call time
 * and hands it to newInstance, which calls the constructor.
 */
package com.zennoren.cna.screen.shows.domain.usecase;

import com.zennoren.cna.screen.shows.domain.repository.ShowsComponentApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsComponentApiUseCaseImpl_Factory implements Factory<ShowsComponentApiUseCaseImpl> {
  private final Provider<ShowsComponentApiRepository> showsComponentApiRepositoryProvider;

  public ShowsComponentApiUseCaseImpl_Factory(
      Provider<ShowsComponentApiRepository> showsComponentApiRepositoryProvider) {
    this.showsComponentApiRepositoryProvider = showsComponentApiRepositoryProvider;
  }

  @Override
  public ShowsComponentApiUseCaseImpl get() {
    // The repository is looked up on every call rather than once at construction, so its lifetime
    // follows the provider's binding.
    return newInstance(showsComponentApiRepositoryProvider.get());
  }

  public static ShowsComponentApiUseCaseImpl_Factory create(
      Provider<ShowsComponentApiRepository> showsComponentApiRepositoryProvider) {
    return new ShowsComponentApiUseCaseImpl_Factory(showsComponentApiRepositoryProvider);
  }

  public static ShowsComponentApiUseCaseImpl newInstance(
      ShowsComponentApiRepository showsComponentApiRepository) {
    return new ShowsComponentApiUseCaseImpl(showsComponentApiRepository);
  }
}
