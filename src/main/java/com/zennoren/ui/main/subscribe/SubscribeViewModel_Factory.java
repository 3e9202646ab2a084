/*
 * Supplies SubscribeViewModel instances. create() stores providers for the subscribe and
 * authentication repositories, and each get() resolves both, subscribe first, and passes them to
 * newInstance(), which calls the constructor. Nothing is resolved until get() is called.
 */
package com.zennoren.ui.main.subscribe;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.content.repository.SubscribeRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SubscribeViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SubscribeViewModel_Factory implements Factory<SubscribeViewModel> {
  /**
   * Field order matches the constructor: subscribe repository, then authentication.
   */
  private final Provider<SubscribeRepository> subscribeRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private SubscribeViewModel_Factory(Provider<SubscribeRepository> subscribeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.subscribeRepositoryProvider = subscribeRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Each call asks both providers again and returns a separate view model.
   */
  @Override
  public SubscribeViewModel get() {
    return newInstance(subscribeRepositoryProvider.get(), authenticationRepositoryProvider.get());
  }

  public static SubscribeViewModel_Factory create(Provider<SubscribeRepository> subscribeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SubscribeViewModel_Factory(subscribeRepositoryProvider, authenticationRepositoryProvider);
  }

  /**
   * Builds the view model straight from both repositories. The subscribe repository must come
   * first, as the constructor expects.
   */
  public static SubscribeViewModel newInstance(SubscribeRepository subscribeRepository, AuthenticationRepository authenticationRepository) {
    return new SubscribeViewModel(subscribeRepository, authenticationRepository);
  }
}
