/*
 * Dagger factory that builds a CarouselLandingApiUseCaseImpl from a LandingApiRepository. get
 * pulls the repository from its provider and passes it to newInstance, so every call creates a new
 * use case object.
 */
package com.zennoren.cna.screen.home.domain.usecase;

import com.zennoren.cna.screen.home.domain.repository.LandingApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarouselLandingApiUseCaseImpl_Factory implements Factory<CarouselLandingApiUseCaseImpl> {
  private final Provider<LandingApiRepository> landingApiRepositoryProvider;

  public CarouselLandingApiUseCaseImpl_Factory(
      Provider<LandingApiRepository> landingApiRepositoryProvider) {
    this.landingApiRepositoryProvider = landingApiRepositoryProvider;
  }

  @Override
  public CarouselLandingApiUseCaseImpl get() {
    // The provider is asked on every call, and its scope decides whether the same repository comes
    // back each time.
    return newInstance(landingApiRepositoryProvider.get());
  }

  public static CarouselLandingApiUseCaseImpl_Factory create(
      Provider<LandingApiRepository> landingApiRepositoryProvider) {
    return new CarouselLandingApiUseCaseImpl_Factory(landingApiRepositoryProvider);
  }

  public static CarouselLandingApiUseCaseImpl newInstance(
      LandingApiRepository landingApiRepository) {
    return new CarouselLandingApiUseCaseImpl(landingApiRepository);
  }
}
