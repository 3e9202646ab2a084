/*
 * Builds a DetailsUseCaseImpl from a provider of DetailsRepositoryImpl. Each get() call asks that
 * provider for a repository and passes it to newInstance, so nothing is cached here and any reuse
 * of the repository depends on how the provider is bound.
 */
package com.zennoren.cna.screen.details.domain.usecases;

import com.zennoren.cna.screen.details.repository.DetailsRepositoryImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailsUseCaseImpl_Factory implements Factory<DetailsUseCaseImpl> {
  private final Provider<DetailsRepositoryImpl> detailRepositoryProvider;

  public DetailsUseCaseImpl_Factory(Provider<DetailsRepositoryImpl> detailRepositoryProvider) {
    this.detailRepositoryProvider = detailRepositoryProvider;
  }

  @Override
  public DetailsUseCaseImpl get() {
    return newInstance(detailRepositoryProvider.get());
  }

  public static DetailsUseCaseImpl_Factory create(
      Provider<DetailsRepositoryImpl> detailRepositoryProvider) {
    return new DetailsUseCaseImpl_Factory(detailRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static DetailsUseCaseImpl newInstance(DetailsRepositoryImpl detailRepository) {
    return new DetailsUseCaseImpl(detailRepository);
  }
}
