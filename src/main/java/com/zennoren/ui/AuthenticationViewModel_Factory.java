/*
 * Creates AuthenticationViewModel from a single AuthenticationRepository provider. get resolves it
 * and passes it to newInstance, which calls the constructor.
 */
package com.zennoren.ui;

import com.zennoren.account.repository.AuthenticationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AuthenticationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private AuthenticationViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // The repository is fetched from its provider on each call, so that provider's scope decides
    // whether view models share one repository.
    return newInstance(authRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(Provider<AuthenticationRepository> authRepositoryProvider) {
    return new AuthenticationViewModel_Factory(authRepositoryProvider);
  }

  /**
   * Usable without a provider when the repository is already built.
   */
  public static AuthenticationViewModel newInstance(AuthenticationRepository authRepository) {
    return new AuthenticationViewModel(authRepository);
  }
}
