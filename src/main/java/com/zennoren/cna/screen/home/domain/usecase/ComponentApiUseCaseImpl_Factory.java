/*
 * Dagger factory that builds a ComponentApiUseCaseImpl from a ComponentApiRepository. get draws
 * the repository from the stored provider and passes it to newInstance, which returns a new use
 * case on each call.
 */
package com.zennoren.cna.screen.home.domain.usecase;

import com.zennoren.cna.screen.home.domain.repository.ComponentApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComponentApiUseCaseImpl_Factory implements Factory<ComponentApiUseCaseImpl> {
  private final Provider<ComponentApiRepository> componentApiRepositoryProvider;

  public ComponentApiUseCaseImpl_Factory(
      Provider<ComponentApiRepository> componentApiRepositoryProvider) {
    this.componentApiRepositoryProvider = componentApiRepositoryProvider;
  }

  @Override
  public ComponentApiUseCaseImpl get() {
    return newInstance(componentApiRepositoryProvider.get());
  }

  public static ComponentApiUseCaseImpl_Factory create(
      Provider<ComponentApiRepository> componentApiRepositoryProvider) {
    return new ComponentApiUseCaseImpl_Factory(componentApiRepositoryProvider);
  }

  /**
   * Static, so code that already holds a repository can build the use case without a provider.
   */
  public static ComponentApiUseCaseImpl newInstance(
      ComponentApiRepository componentApiRepository) {
    return new ComponentApiUseCaseImpl(componentApiRepository);
  }
}
