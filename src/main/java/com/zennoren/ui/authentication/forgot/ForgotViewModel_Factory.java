/*
 * Supplies ForgotViewModel instances. create() stores an AuthenticationRepository provider and a
 * Context provider, and get() resolves both and passes them, repository first, to newInstance,
 * which calls the constructor.
 */
package com.zennoren.ui.authentication.forgot;

import android.content.Context;

import com.zennoren.account.repository.AuthenticationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ForgotViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ForgotViewModel_Factory implements Factory<ForgotViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<Context> contextProvider;

  private ForgotViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ForgotViewModel get() {
    // The order is repository then context, the reverse of LogInViewModel_Factory. Each factory
    // follows its own view model's constructor, and the distinct types make a swap fail to
    // compile.
    return newInstance(authRepositoryProvider.get(), contextProvider.get());
  }

  public static ForgotViewModel_Factory create(Provider<AuthenticationRepository> authRepositoryProvider, Provider<Context> contextProvider) {
    return new ForgotViewModel_Factory(authRepositoryProvider, contextProvider);
  }

  public static ForgotViewModel newInstance(AuthenticationRepository authRepository, Context context) {
    return new ForgotViewModel(authRepository, context);
  }
}
