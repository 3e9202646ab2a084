/*
 * Supplies CredentialsViewModel instances. create() stores an AuthenticationRepository provider
 * and a Context provider, and each get() resolves both, repository first, and passes them to
 * newInstance, which calls the constructor.
 */
package com.zennoren.ui.authentication.registration;

import com.zennoren.account.repository.AuthenticationRepository;
import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new CredentialsViewModel on every get(); the view model factory keeps one per owner.
 */
public final class CredentialsViewModel_Factory implements Factory<CredentialsViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  private CredentialsViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CredentialsViewModel get() {
    // The argument order matches ForgotViewModel_Factory. The repository is resolved before the
    // context, and if its provider throws, the context provider is never called.
    return newInstance(authRepositoryProvider.get(), contextProvider.get());
  }

  public static CredentialsViewModel_Factory create(Provider<AuthenticationRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new CredentialsViewModel_Factory(authRepositoryProvider, contextProvider);
  }

  public static CredentialsViewModel newInstance(AuthenticationRepository authRepository, Context context) {
    return new CredentialsViewModel(authRepository, context);
  }
}
