/*
 * Creates NewTokenRepositoryImpl for Dagger from a UserLoginApiService and a DispatcherProvider.
 * get resolves both providers and passes them to newInstance, which calls the constructor. create
 * stores the providers without fetching anything.
 */
package com.zennoren.cna.screen.home.data.repositoryImpl;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTokenRepositoryImpl_Factory implements Factory<NewTokenRepositoryImpl> {
  private final Provider<UserLoginApiService> apiServicesProvider;

  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  public NewTokenRepositoryImpl_Factory(Provider<UserLoginApiService> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider) {
    this.apiServicesProvider = apiServicesProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public NewTokenRepositoryImpl get() {
    // The login API service goes first and the dispatcher second, matching the constructor; both
    // are fetched again on every call.
    return newInstance(apiServicesProvider.get(), defaultDispatcherProvider.get());
  }

  public static NewTokenRepositoryImpl_Factory create(
      Provider<UserLoginApiService> apiServicesProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider) {
    return new NewTokenRepositoryImpl_Factory(apiServicesProvider, defaultDispatcherProvider);
  }

  /**
   * Can be called directly when both dependencies are already in hand.
   */
  public static NewTokenRepositoryImpl newInstance(UserLoginApiService apiServices,
      DispatcherProvider defaultDispatcher) {
    return new NewTokenRepositoryImpl(apiServices, defaultDispatcher);
  }
}
