/*
 * Builds a LoginRepository from a UserLoginApiService through a UserLoginRepositoryModule instance
 * that the factory holds. Each get() asks the provider for the api service and passes it to the
 * module's provideUserLoginRepository, and a null result is rejected.
 */
package com.zennoren.cna.screen.login.data.di;

import com.zennoren.cna.screen.login.data.api.UserLoginApiService;
import com.zennoren.cna.screen.login.domain.repository.LoginRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLoginRepositoryModule_ProvideUserLoginRepositoryFactory implements Factory<LoginRepository> {
  /**
   * The module instance comes from the caller and is reused for every get(); this class calls it
   * but never creates it.
   */
  private final UserLoginRepositoryModule module;

  private final Provider<UserLoginApiService> apiServicesProvider;

  public UserLoginRepositoryModule_ProvideUserLoginRepositoryFactory(
      UserLoginRepositoryModule module, Provider<UserLoginApiService> apiServicesProvider) {
    this.module = module;
    this.apiServicesProvider = apiServicesProvider;
  }

  @Override
  public LoginRepository get() {
    return provideUserLoginRepository(module, apiServicesProvider.get());
  }

  public static UserLoginRepositoryModule_ProvideUserLoginRepositoryFactory create(
      UserLoginRepositoryModule module, Provider<UserLoginApiService> apiServicesProvider) {
    return new UserLoginRepositoryModule_ProvideUserLoginRepositoryFactory(module, apiServicesProvider);
  }

  public static LoginRepository provideUserLoginRepository(UserLoginRepositoryModule instance,
      UserLoginApiService apiServices) {
    // Throws a NullPointerException instead of returning null when the module method gives null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserLoginRepository(apiServices));
  }
}
