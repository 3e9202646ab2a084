/*
 * Supplies a UserLoginUseCase through a UserLoginUseCaseModule instance that the factory holds. On
 * each get() it takes a LoginRepositoryImpl from its provider and passes it to the module. The
 * static provide method makes the same call for instances the caller already has, and a null
 * result raises an exception.
 */
package com.zennoren.cna.screen.login.domain.di;

import com.zennoren.cna.screen.login.data.repositoryImpl.LoginRepositoryImpl;
import com.zennoren.cna.screen.login.domain.usecase.UserLoginUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory implements Factory<UserLoginUseCase> {
  private final UserLoginUseCaseModule module;

  /**
   * This depends on the concrete LoginRepositoryImpl type rather than on the LoginRepository
   * interface.
   */
  private final Provider<LoginRepositoryImpl> loginRepositoryImplProvider;

  public UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory(UserLoginUseCaseModule module,
      Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    this.module = module;
    this.loginRepositoryImplProvider = loginRepositoryImplProvider;
  }

  @Override
  public UserLoginUseCase get() {
    return provideUseLoginUseCase(module, loginRepositoryImplProvider.get());
  }

  public static UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory create(
      UserLoginUseCaseModule module, Provider<LoginRepositoryImpl> loginRepositoryImplProvider) {
    return new UserLoginUseCaseModule_ProvideUseLoginUseCaseFactory(module, loginRepositoryImplProvider);
  }

  public static UserLoginUseCase provideUseLoginUseCase(UserLoginUseCaseModule instance,
      LoginRepositoryImpl loginRepositoryImpl) {
    // A null from the module method causes a NullPointerException here, so a null use case is
    // never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideUseLoginUseCase(loginRepositoryImpl));
  }
}
