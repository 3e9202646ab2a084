/*
 * Produces the NewTokenRepository from a UserLoginApiService and a DispatcherProvider. get()
 * resolves the service first and the DispatcherProvider second. It then calls the static
 * provideNewTokenRepository, which hands both to the RepositoryModule singleton and throws
 * NullPointerException on a null result.
 */
package com.zennoren.cna.di;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.screen.home.domain.repository.NewTokenRepository;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNewTokenRepositoryFactory implements Factory<NewTokenRepository> {
  /**
   * Same UserLoginApiService type that the forgot-password factory takes.
   */
  private final Provider<UserLoginApiService> renewTokenApiServiceProvider;

  /**
   * Resolving this yields the DispatcherProvider object itself, which is passed on to the module
   * unchanged.
   */
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  public RepositoryModule_ProvideNewTokenRepositoryFactory(
      Provider<UserLoginApiService> renewTokenApiServiceProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider) {
    this.renewTokenApiServiceProvider = renewTokenApiServiceProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public NewTokenRepository get() {
    return provideNewTokenRepository(renewTokenApiServiceProvider.get(), defaultDispatcherProvider.get());
  }

  public static RepositoryModule_ProvideNewTokenRepositoryFactory create(
      Provider<UserLoginApiService> renewTokenApiServiceProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider) {
    return new RepositoryModule_ProvideNewTokenRepositoryFactory(renewTokenApiServiceProvider, defaultDispatcherProvider);
  }

  public static NewTokenRepository provideNewTokenRepository(
      UserLoginApiService renewTokenApiService, DispatcherProvider defaultDispatcher) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideNewTokenRepository(renewTokenApiService, defaultDispatcher));
  }
}
