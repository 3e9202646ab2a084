/*
 * Supplies the ForgotPasswordApiService to Dagger. It passes an ApiServiceCreator and a
 * NetworkConfig, both taken from providers, to the ForgotPasswordApiModule singleton. get resolves
 * both providers on each call and runs the static provideResetPasswordApiService, which direct
 * callers can also use.
 */
package com.zennoren.cna.screen.forgotpassword.di;

import com.app.cna.common.config.NetworkConfig;
import com.app.cna.network.creator.ApiServiceCreator;
import com.zennoren.cna.screen.forgotpassword.api.ForgotPasswordApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ForgotPasswordApiModule_ProvideResetPasswordApiServiceFactory implements Factory<ForgotPasswordApiService> {
  private final Provider<ApiServiceCreator> serviceCreatorProvider;

  private final Provider<NetworkConfig> networkConfigProvider;

  public ForgotPasswordApiModule_ProvideResetPasswordApiServiceFactory(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    this.serviceCreatorProvider = serviceCreatorProvider;
    this.networkConfigProvider = networkConfigProvider;
  }

  @Override
  public ForgotPasswordApiService get() {
    // Fetches both dependencies again on every call.
    return provideResetPasswordApiService(serviceCreatorProvider.get(), networkConfigProvider.get());
  }

  public static ForgotPasswordApiModule_ProvideResetPasswordApiServiceFactory create(
      Provider<ApiServiceCreator> serviceCreatorProvider,
      Provider<NetworkConfig> networkConfigProvider) {
    return new ForgotPasswordApiModule_ProvideResetPasswordApiServiceFactory(serviceCreatorProvider, networkConfigProvider);
  }

  public static ForgotPasswordApiService provideResetPasswordApiService(
      ApiServiceCreator serviceCreator, NetworkConfig networkConfig) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // missing service fails here rather than at its first use.
    return Preconditions.checkNotNullFromProvides(ForgotPasswordApiModule.INSTANCE.provideResetPasswordApiService(serviceCreator, networkConfig));
  }
}
