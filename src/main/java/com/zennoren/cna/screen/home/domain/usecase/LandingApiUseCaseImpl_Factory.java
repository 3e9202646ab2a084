/*
 * Dagger factory that builds a LandingApiUseCaseImpl from the same LandingApiRepository type the
 * carousel use case factory uses. get resolves the repository through its provider and constructs
 * a new use case on each call.
 */
package com.zennoren.cna.screen.home.domain.usecase;

import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LandingApiUseCaseImpl_Factory implements Factory<LandingApiUseCaseImpl> {
  private final Provider<LandingApiRepository> landingApiRepositoryProvider;

  public LandingApiUseCaseImpl_Factory(
      Provider<LandingApiRepository> landingApiRepositoryProvider) {
    this.landingApiRepositoryProvider = landingApiRepositoryProvider;
  }

  @Override
  public LandingApiUseCaseImpl get() {
    return newInstance(landingApiRepositoryProvider.get());
  }

  public static LandingApiUseCaseImpl_Factory create(
      Provider<LandingApiRepository> landingApiRepositoryProvider) {
    return new LandingApiUseCaseImpl_Factory(landingApiRepositoryProvider);
  }

  public static LandingApiUseCaseImpl newInstance(LandingApiRepository landingApiRepository) {
    return new LandingApiUseCaseImpl(landingApiRepository);
  }
}
