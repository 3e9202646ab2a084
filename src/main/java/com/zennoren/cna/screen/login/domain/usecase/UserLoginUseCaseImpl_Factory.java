/*
 * Creates UserLoginUseCaseImpl objects from a LoginRepository. Each get() fetches the repository
 * from its provider and passes it to the constructor. newInstance does the construction for a
 * repository the caller already holds.
 */
package com.zennoren.cna.screen.login.domain.usecase;

import com.zennoren.cna.screen.login.domain.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLoginUseCaseImpl_Factory implements Factory<UserLoginUseCaseImpl> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public UserLoginUseCaseImpl_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public UserLoginUseCaseImpl get() {
    // No instance is kept, so every call returns a newly constructed use case.
    return newInstance(loginRepositoryProvider.get());
  }

  public static UserLoginUseCaseImpl_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new UserLoginUseCaseImpl_Factory(loginRepositoryProvider);
  }

  public static UserLoginUseCaseImpl newInstance(LoginRepository loginRepository) {
    return new UserLoginUseCaseImpl(loginRepository);
  }
}
