/*
 * Builds the UserSignupApiService for Dagger. get pulls an ApiServiceCreator and a NetworkConfig
 * from their providers and passes both to SignUpApiModule.INSTANCE, which constructs the service.
 * The result must not be null.
 */
package com.zennoren.cna.screen.signup.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.zennoren.cna.screen.signup.UserSignupApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpApiModule_ProvideUserLoginApiServiceFactory implements Factory<UserSignupApiService> {
  /**
   * Neither provider is read until get runs, and each get call reads both again. Whether the same
   * objects come back depends on how those providers are scoped.
   */
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public SignUpApiModule_ProvideUserLoginApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public UserSignupApiService get() {
    // The creator is fetched before the config, so if both providers fail, the creator's error is
    // the one seen.
    return provideUserLoginApiService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static SignUpApiModule_ProvideUserLoginApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new SignUpApiModule_ProvideUserLoginApiServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static UserSignupApiService provideUserLoginApiService(
      ApiServiceCreator serviceCreator, NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws if the module returns null, so a missing service fails here
    // at injection time rather than at its first network call.
    return Preconditions.checkNotNullFromProvides(SignUpApiModule.INSTANCE.provideUserLoginApiService(serviceCreator, networkConfig));
  }
}
