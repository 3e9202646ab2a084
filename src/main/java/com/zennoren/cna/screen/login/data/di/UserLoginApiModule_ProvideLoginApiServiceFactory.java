/*
 * Supplies a UserLoginApiService to Dagger. It asks an ApiServiceCreator provider and a
 * NetworkConfig provider for their values on every get() and hands both to the
 * provideLoginApiService method of the UserLoginApiModule singleton. The static provide method can
 * also be called directly with instances the caller already has, and it rejects a null result.
 */
package com.zennoren.cna.screen.login.data.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.zennoren.cna.screen.login.data.api.UserLoginApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserLoginApiModule_ProvideLoginApiServiceFactory implements Factory<UserLoginApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public UserLoginApiModule_ProvideLoginApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public UserLoginApiService get() {
    // Both dependencies are resolved only when this runs, so nothing is fetched from the providers
    // while the factory is being built.
    return provideLoginApiService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static UserLoginApiModule_ProvideLoginApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new UserLoginApiModule_ProvideLoginApiServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static UserLoginApiService provideLoginApiService(ApiServiceCreator serviceCreator,
      NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a caller never receives a null service.
    return Preconditions.checkNotNullFromProvides(UserLoginApiModule.INSTANCE.provideLoginApiService(serviceCreator, networkConfig));
  }
}
