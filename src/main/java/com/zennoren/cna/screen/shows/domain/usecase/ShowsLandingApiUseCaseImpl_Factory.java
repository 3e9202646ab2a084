/*
 * Supplies ShowsLandingApiUseCaseImpl to Dagger. The factory holds a ShowsLandingApiRepository
 * provider, and each get call fetches a repository from it and passes it to newInstance, which
 * calls the constructor.
 */
package com.zennoren.cna.screen.shows.domain.usecase;

import com.zennoren.cna.screen.shows.domain.repository.ShowsLandingApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsLandingApiUseCaseImpl_Factory implements Factory<ShowsLandingApiUseCaseImpl> {
  private final Provider<ShowsLandingApiRepository> showsLandingApiRepositoryProvider;

  public ShowsLandingApiUseCaseImpl_Factory(
      Provider<ShowsLandingApiRepository> showsLandingApiRepositoryProvider) {
    this.showsLandingApiRepositoryProvider = showsLandingApiRepositoryProvider;
  }

  @Override
  public ShowsLandingApiUseCaseImpl get() {
    return newInstance(showsLandingApiRepositoryProvider.get());
  }

  public static ShowsLandingApiUseCaseImpl_Factory create(
      Provider<ShowsLandingApiRepository> showsLandingApiRepositoryProvider) {
    return new ShowsLandingApiUseCaseImpl_Factory(showsLandingApiRepositoryProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a provider
   * or a factory object.
   */
  public static ShowsLandingApiUseCaseImpl newInstance(
      ShowsLandingApiRepository showsLandingApiRepository) {
    return new ShowsLandingApiUseCaseImpl(showsLandingApiRepository);
  }
}
