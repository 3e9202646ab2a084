/*
 * Supplies ConsentsViewModel instances from one AuthenticationRepository provider. get() resolves
 * it and passes it to newInstance, which calls the constructor.
 */
package com.zennoren.ui.authentication.registration;

import com.zennoren.account.repository.AuthenticationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ConsentsViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ConsentsViewModel_Factory implements Factory<ConsentsViewModel> {
  private final Provider<AuthenticationRepository> repositoryProvider;

  private ConsentsViewModel_Factory(Provider<AuthenticationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConsentsViewModel get() {
    // The provider is asked anew on each call rather than once at create(), so nothing is resolved
    // until a view model is needed.
    return newInstance(repositoryProvider.get());
  }

  public static ConsentsViewModel_Factory create(Provider<AuthenticationRepository> repositoryProvider) {
    return new ConsentsViewModel_Factory(repositoryProvider);
  }

  public static ConsentsViewModel newInstance(AuthenticationRepository repository) {
    return new ConsentsViewModel(repository);
  }
}
