/*
 * Supplies LogInViewModel instances. create() stores a Context provider and an
 * AuthenticationRepository provider, and get() resolves both and hands them, context first, to
 * newInstance, which calls the constructor.
 */
package com.zennoren.ui.authentication.login;

import android.content.Context;

import com.zennoren.account.repository.AuthenticationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new LogInViewModel on every get(); the view model factory keeps one per owner.
 */
public final class LogInViewModel_Factory implements Factory<LogInViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private LogInViewModel_Factory(Provider<Context> contextProvider, Provider<AuthenticationRepository> authRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LogInViewModel get() {
    // The context is resolved before the repository on every call. If the context provider throws,
    // the repository provider is never asked.
    return newInstance(contextProvider.get(), authRepositoryProvider.get());
  }

  public static LogInViewModel_Factory create(Provider<Context> contextProvider, Provider<AuthenticationRepository> authRepositoryProvider) {
    return new LogInViewModel_Factory(contextProvider, authRepositoryProvider);
  }

  public static LogInViewModel newInstance(Context context, AuthenticationRepository authRepository) {
    return new LogInViewModel(context, authRepository);
  }
}
