/*
 * Turns a provider of AuthenticationRepository into SSOAuthMediator instances. create() builds the
 * factory, and get() resolves the repository and hands it to newInstance(), the one call site of
 * the SSOAuthMediator constructor.
 */
package com.zennoren.account.repository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SSOAuthMediator on every get() over the AuthenticationRepository its provider gives.
 */
public final class SSOAuthMediator_Factory implements Factory<SSOAuthMediator> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private SSOAuthMediator_Factory(Provider<AuthenticationRepository> authRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public SSOAuthMediator get() {
    // The repository provider is queried on each call, so the mediator gets whatever instance that
    // provider returns at that moment.
    return newInstance(authRepositoryProvider.get());
  }

  public static SSOAuthMediator_Factory create(Provider<AuthenticationRepository> authRepositoryProvider) {
    return new SSOAuthMediator_Factory(authRepositoryProvider);
  }

  public static SSOAuthMediator newInstance(AuthenticationRepository authRepository) {
    return new SSOAuthMediator(authRepository);
  }
}
